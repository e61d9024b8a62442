package com.google.android.gms.location.places;

/** Stand-in for Google Play services (see README): a place that the device may be at. */
public class PlaceLikelihood {
    private final Place place;

    public PlaceLikelihood(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
