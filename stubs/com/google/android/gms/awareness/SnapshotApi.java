package com.google.android.gms.awareness;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.awareness.snapshot.DetectedActivityResult;
import com.google.android.gms.awareness.snapshot.LocationResult;
import com.google.android.gms.awareness.snapshot.PlacesResult;
import com.google.android.gms.awareness.snapshot.WeatherResult;
import com.google.android.gms.awareness.state.Weather;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.places.PlaceLikelihood;

import java.util.List;

/**
 * Stand-in for Google Play services (see README): snapshots of the device's context. The location is
 * the LocationManager's last known GPS fix; the activities, places and weather are what the caller
 * hands in through the fields below, null until then. A client not connected with Awareness.API gets
 * empty results.
 */
public class SnapshotApi {
    public List<DetectedActivity> activities;
    public List<PlaceLikelihood> places;
    public Weather weather;

    public PendingResult<LocationResult> getLocation(GoogleApiClient client) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        return new PendingResult<>(new LocationResult(
                connected(client) ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null));
    }

    public PendingResult<PlacesResult> getPlaces(GoogleApiClient client) {
        return new PendingResult<>(new PlacesResult(connected(client) ? places : null));
    }

    public PendingResult<WeatherResult> getWeather(GoogleApiClient client) {
        return new PendingResult<>(new WeatherResult(connected(client) ? weather : null));
    }

    public PendingResult<DetectedActivityResult> getDetectedActivity(GoogleApiClient client) {
        return new PendingResult<>(new DetectedActivityResult(connected(client) && activities != null
                ? new ActivityRecognitionResult(activities) : null));
    }

    private static boolean connected(GoogleApiClient client) {
        return client.hasConnectedApi(Awareness.API);
    }
}
