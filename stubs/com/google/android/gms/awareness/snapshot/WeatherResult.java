package com.google.android.gms.awareness.snapshot;

import com.google.android.gms.awareness.state.Weather;

/** Stand-in for Google Play services (see README): the weather snapshot, null when none is known. */
public class WeatherResult {
    private final Weather value;

    public WeatherResult(Weather value) {
        this.value = value;
    }

    public Weather getWeather() {
        return value;
    }
}
