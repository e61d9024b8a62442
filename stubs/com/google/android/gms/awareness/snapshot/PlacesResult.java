package com.google.android.gms.awareness.snapshot;

import com.google.android.gms.location.places.PlaceLikelihood;

import java.util.List;

/** Stand-in for Google Play services (see README): the places snapshot, null when none is known. */
public class PlacesResult {
    private final List<PlaceLikelihood> value;

    public PlacesResult(List<PlaceLikelihood> value) {
        this.value = value;
    }

    public List<PlaceLikelihood> getPlaceLikelihoods() {
        return value;
    }
}
