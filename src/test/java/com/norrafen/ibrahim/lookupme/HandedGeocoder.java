package com.norrafen.ibrahim.lookupme;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;

/** A Geocoder shadow for Robolectric runs: it answers with the address handed to it, or null, as a real one may for no match. */
@Implements(Geocoder.class)
public class HandedGeocoder {
    static Address address;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return address == null ? null : Collections.singletonList(address);
    }
}
