/*
 * Sets every input before Host.start(), then visits the pages in adapter order. The stubs hand out
 * the readings held when they are asked, so the inputs must already be in place. Each page is
 * printed by a depth-first walk of its views, which also clicks image buttons to report where they
 * lead.
 */
package com.norrafen.ibrahim.lookupme;

import android.location.Address;
import android.location.Location;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.state.Weather;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: launches the app in Robolectric with the permission, a GPS fix and readings
 * handed in, turns to each page and prints what it shows. Not a test: run it with
 * mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HandedGeocoder.class)
public class StartExample {
    @Test
    public void start() {
        Host.grantLocation();
        Location fix = Host.fix(59.3293, 18.0686);
        fix.setAltitude(28);
        fix.setAccuracy(5);
        // The current time is used, so the printed date changes on each run.
        fix.setTime(System.currentTimeMillis());
        HandedGeocoder.address = new Address(Locale.getDefault());
        HandedGeocoder.address.setAddressLine(0, "Drottninggatan 1");
        HandedGeocoder.address.setAddressLine(1, "111 51 Stockholm");
        Awareness.SnapshotApi.places = Arrays.asList(
                new PlaceLikelihood(new Place("Central Station", "Centralplan 15", "+46 771 75 75 75", new LatLng(59.3303, 18.0586))),
                new PlaceLikelihood(new Place("City Hall", "Hantverkargatan 1", "+46 8 508 290 00", new LatLng(59.3275, 18.0543))));
        // In Celsius: 4, feels like 1, dew point -2, humidity 81, then cloudy and rainy. In
        // Fahrenheit the stub gives 4 °C as 39.2.
        Awareness.SnapshotApi.weather = new Weather(4, 1, -2, 81, Weather.CONDITION_CLOUDY, Weather.CONDITION_RAINY);
        // WALKING at 72 outranks STILL at 20 as the most probable activity.
        Awareness.SnapshotApi.activities = Arrays.asList(
                new DetectedActivity(DetectedActivity.STILL, 20), new DetectedActivity(DetectedActivity.WALKING, 72));

        ResultActivity activity = Host.start();
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            View page = Host.page(activity, i);
            System.out.println("== " + pager.getAdapter().getPageTitle(i));
            print(page, activity);
        }
    }

    /**
     * Groups are descended into child by child. A TextView prints its text, and an ImageButton is
     * clicked and reports the data of the activity it starts. Other views print nothing, and so
     * does a ProgressBar that is not visible.
     */
    private static void print(View view, ResultActivity activity) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), activity);
            }
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageButton) {
            // The click must start an activity, or getNextStartedActivity gives null and getData()
            // throws.
            view.performClick();
            System.out.println("  button opens " + shadowOf(activity).getNextStartedActivity().getData());
        } else if (view instanceof ProgressBar && view.getVisibility() == View.VISIBLE) {
            // Only a spinner still visible, which stays up while its reading has not arrived, is
            // printed.
            System.out.println("  (waiting)");
        }
    }
}
