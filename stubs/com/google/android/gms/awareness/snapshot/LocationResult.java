package com.google.android.gms.awareness.snapshot;

import android.location.Location;

/** Stand-in for Google Play services (see README): the location snapshot, null without a fix. */
public class LocationResult {
    private final Location value;

    public LocationResult(Location value) {
        this.value = value;
    }

    public Location getLocation() {
        return value;
    }
}
