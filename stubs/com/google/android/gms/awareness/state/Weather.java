/*
 * Readings are values the caller passes in, kept in Celsius and converted only for FAHRENHEIT; in
 * Play services, Weather is an interface the snapshot fills, with no public constructor.
 */
package com.google.android.gms.awareness.state;

/** Stand-in for Google Play services (see README): weather readings kept in Celsius and given in the unit asked for. */
public class Weather {
    public static final int FAHRENHEIT = 1;
    public static final int CELSIUS = 2;
    public static final int CONDITION_UNKNOWN = 0;
    public static final int CONDITION_CLEAR = 1;
    public static final int CONDITION_CLOUDY = 2;
    public static final int CONDITION_FOGGY = 3;
    public static final int CONDITION_HAZY = 4;
    public static final int CONDITION_ICY = 5;
    public static final int CONDITION_RAINY = 6;
    public static final int CONDITION_SNOWY = 7;
    public static final int CONDITION_STORMY = 8;
    public static final int CONDITION_WINDY = 9;

    private final float temperature, feelsLike, dewPoint;
    private final int humidity;
    private final int[] conditions;

    public Weather(float temperature, float feelsLike, float dewPoint, int humidity, int... conditions) {
        this.temperature = temperature;
        this.feelsLike = feelsLike;
        this.dewPoint = dewPoint;
        this.humidity = humidity;
        this.conditions = conditions;
    }

    public float getTemperature(int unit) {
        return in(unit, temperature);
    }

    public float getFeelsLikeTemperature(int unit) {
        return in(unit, feelsLike);
    }

    public float getDewPoint(int unit) {
        return in(unit, dewPoint);
    }

    public int getHumidity() {
        return humidity;
    }

    public int[] getConditions() {
        return conditions;
    }

    private static float in(int unit, float celsius) {
        return unit == FAHRENHEIT ? celsius * 9 / 5 + 32 : celsius;
    }
}
