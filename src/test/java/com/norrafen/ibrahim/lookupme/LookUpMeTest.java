/*
 * Drives the app in Robolectric, with HandedGeocoder for addresses and the stubbed Awareness
 * snapshots for readings, one test per page behaviour. Each test sets its permission, fix and
 * readings before the activity starts, because onCreate checks the permission and each stub result
 * carries what the static fields hold at request time. The @Before method clears those statics and
 * MyLocation's published coordinates, so no test sees another's values. Pages are read through
 * Host.page, which idles the main looper first, since results are delivered by posts to it.
 */
package com.norrafen.ibrahim.lookupme;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.state.Weather;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HandedGeocoder.class)
public class LookUpMeTest {
    /**
     * Pager positions, in the order of ResultActivity's pages array.
     */
    private static final int MY_LOCATION = 0, NEARBY = 1, WEATHER = 2, ACTIVITY = 3, ABOUT = 4;
    /** Meters in one degree of longitude along the equator (WGS84). */
    private static final double METERS_PER_DEGREE = 6378137 * Math.PI / 180;

    @Before
    public void noReadings() {
        // These fields live on the shared static Awareness.SnapshotApi and outlive a test; null is
        // what the stub hands back as no reading.
        Awareness.SnapshotApi.activities = null;
        Awareness.SnapshotApi.places = null;
        Awareness.SnapshotApi.weather = null;
        // Null makes the Geocoder shadow answer null, as it would for no match.
        HandedGeocoder.address = null;
        // Zeroed so that a check for 59.5 can pass only if this run published the value.
        MyLocation.LAT = MyLocation.LONGI = 0;
    }

    /**
     * Throws if the id is missing from the page (null from findViewById) or names a view that is
     * not a TextView.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheFiveTitledPagesThroughAConnectedClient() {
        // Granted first, so onCreate sends no request and no recreate follows.
        Host.grantLocation();
        ViewPager pager = Host.start().findViewById(R.id.pager);
        // Read through the adapter, so this checks the titles resource that sets getCount.
        String[] titles = new String[pager.getAdapter().getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = pager.getAdapter().getPageTitle(i).toString();
        }
        assertArrayEquals(new String[]{"My Location", "Nearby Places", "Weather", "Activity", "About"}, titles);
        // The stub client reports the API only after connect() on a client built with it, so this
        // proves onCreate did both.
        assertTrue(ResultActivity.mGoogleApiClient.hasConnectedApi(Awareness.API));
    }

    @Test
    public void withoutPermissionTheStartAsksAndThePagesGiveNoViewUntilGranted() {
        // No grant here, so onCreate sends the request. The controller is kept so that the last
        // check reads the activity it holds after recreate(), not the old instance.
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class).setup();
        ResultActivity activity = controller.get();
        // getLastRequestedPermission is set only because requestPermissions was called.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Before the grant, the three location-bound pages give no view.
        assertNull(Host.page(activity, MY_LOCATION));
        assertNull(Host.page(activity, NEARBY));
        assertNull(Host.page(activity, WEATHER));

        Host.grantLocation();
        // The answer is delivered by hand with a granted result, which makes the activity call
        // recreate().
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Lets the recreation and the snapshot posts run before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Host.page(controller.get(), WEATHER));
    }

    @Test
    public void withoutReadingsTheSpinnersStayUp() {
        // No fix and no readings are set, so every snapshot answers with nothing and each spinner
        // must stay visible.
        Host.grantLocation();
        ResultActivity activity = Host.start();
        assertEquals(View.VISIBLE, Host.page(activity, MY_LOCATION).findViewById(R.id.progressBar).getVisibility());
        // The Nearby page's spinner has the id R.id.p, not progressBar.
        assertEquals(View.VISIBLE, Host.page(activity, NEARBY).findViewById(R.id.p).getVisibility());
        assertEquals(View.VISIBLE, Host.page(activity, WEATHER).findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, Host.page(activity, ACTIVITY).findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void myLocationShowsTheFixWithItsAddressAndPublishesIt() {
        Host.grantLocation();
        // The page shows the latitude in tv_activity and the longitude in tv_confidence, ids that
        // other pages also use. The expected texts are Double.toString of these values.
        Location fix = Host.fix(59.5, 18.25);
        fix.setAltitude(28);
        fix.setAccuracy(5);
        fix.setTime(1790000000000L);
        HandedGeocoder.address = new Address(Locale.US);
        HandedGeocoder.address.setAddressLine(0, "Drottninggatan 1");
        HandedGeocoder.address.setAddressLine(1, "Stockholm");

        View page = Host.page(Host.start(), MY_LOCATION);
        assertEquals("59.5", text(page, R.id.tv_activity));
        assertEquals("18.25", text(page, R.id.tv_confidence));
        assertEquals("28.0", text(page, R.id.tv_temp));
        assertEquals("5.0", text(page, R.id.tv_myfeel));
        // The expected text is built with the same pattern in the JVM's default locale and time
        // zone, so the check holds wherever the test runs; hh and aa give a 12-hour clock with an
        // AM/PM marker.
        assertEquals(new SimpleDateFormat("dd-MMMM-yyyy hh:mm aa").format(new Date(1790000000000L)), text(page, R.id.tv_time));
        // Every address line ends with a newline, the last one included: two lines give
        // "Drottninggatan 1\nStockholm\n".
        assertEquals("Drottninggatan 1\nStockholm\n", text(page, R.id.tv_address));
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
        // The fix is also published to MyLocation's static LAT and LONGI; a delta of 0 demands the
        // exact value.
        assertEquals(59.5, MyLocation.LAT, 0);
        assertEquals(18.25, MyLocation.LONGI, 0);
    }

    @Test
    public void myLocationWithNoAddressFoundHidesTheSpinnerAndLeavesTheAddress() {
        Host.grantLocation();
        Host.fix(59.5, 18.25);
        View page = Host.page(Host.start(), MY_LOCATION);
        // With no Geocoder answer the address view keeps its empty text, but the spinner still
        // hides.
        assertEquals("", text(page, R.id.tv_address));
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void myLocationStillPublishesAFixThatArrivesAfterTheScreenIsGone() {
        Host.grantLocation();
        Host.fix(59.5, 18.25);
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.pager);
        // Turning away and back makes the page afresh; its snapshot arrives after the destroy.
        pager.setCurrentItem(ABOUT, false);
        pager.setCurrentItem(MY_LOCATION, false);
        // Cleared here, so only a value published after this point, by the page made afresh, can
        // pass the final check.
        MyLocation.LAT = 0;
        // The activity is torn down before the looper is idled, so the posted location result
        // reaches a page whose screen is already gone.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(59.5, MyLocation.LAT, 0);
    }

    @Test
    public void nearbyPlacesShowsARowAPlaceWithItsDistanceInMetersOrWholeKm() {
        Host.grantLocation();
        // The fix is on the equator at longitude 10, so place() can put each place a known number
        // of meters due east of it.
        Host.fix(0, 10);
        // The distances sit either side of 1000 and near 3000 to test the unit switch. The checks
        // below expect 999.5 m to show as 999 meters, 1000.5 m as 1 km and 2999 m as 2 km, so both
        // units are cut toward zero, not rounded.
        Awareness.SnapshotApi.places = Arrays.asList(place("Cafe", 999.5), place("Museum", 1000.5), place("Park", 2999));

        RecyclerView list = Host.page(Host.start(), NEARBY).findViewById(R.id.l);
        // All three places are laid out as rows, in the list's order.
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Cafe", text(row, R.id.title_place_name));
        assertEquals("Cafe street", text(row, R.id.title_place_address));
        // place() builds the phone from the whole meters: 999.5 gives "+46 8 999".
        assertEquals("+46 8 999", text(row, R.id.title_place_phone));
        assertEquals("Distance from me : 999 meters", text(row, R.id.title_place_distance));
        assertEquals("Distance from me : 1 km", text(list.getChildAt(1), R.id.title_place_distance));
        assertEquals("Distance from me : 2 km", text(list.getChildAt(2), R.id.title_place_distance));
    }

    /** A place on the equator, the given meters east of the fix at longitude 10. */
    private static PlaceLikelihood place(String name, double meters) {
        // Along the equator one degree of longitude spans 6378137·π/180 ≈ 111319.49 m, so 999.5 m
        // becomes an offset of about 0.0089787 degrees.
        return new PlaceLikelihood(new Place(name, name + " street", "+46 8 " + (int) meters,
                new LatLng(0, 10 + meters / METERS_PER_DEGREE)));
    }

    @Test
    public void weatherShowsTheFirstKnownConditionAndFahrenheit() {
        Host.grantLocation();
        // The arguments are Celsius temperature, feels-like and dew point, then humidity and the
        // conditions. 42 is none of the condition constants, so the page shows the rainy condition
        // that follows it. The stub gives 20 °C as 20·9/5+32 = 68.0 °F and a dew point of 10 °C as
        // 50.0 °F. A feels-like of 25 °C shows as 77.0 °F, with no unit in the text.
        Awareness.SnapshotApi.weather = new Weather(20, 25, 10, 65, 42, Weather.CONDITION_RAINY, Weather.CONDITION_CLEAR);

        View page = Host.page(Host.start(), WEATHER);
        assertEquals("Weather is rainy", text(page, R.id.tv_possiblecond));
        assertEquals("68.0 Fahrenheit", text(page, R.id.tv_temp));
        assertEquals("50.0 Fahrenheit", text(page, R.id.tv_confidence));
        assertEquals("77.0", text(page, R.id.tv_myfeel));
        assertEquals("65", text(page, R.id.tv_activity));
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void activityShowsTheMostProbableActivityAndItsConfidence() {
        // No permission is granted, yet the Activity page still gives a view.
        // getMostProbableActivity picks RUNNING at 75 over STILL at 20.
        Awareness.SnapshotApi.activities = Arrays.asList(
                new DetectedActivity(DetectedActivity.STILL, 20), new DetectedActivity(DetectedActivity.RUNNING, 75));

        View page = Host.page(Host.start(), ACTIVITY);
        assertEquals("I'm running", text(page, R.id.tv_activity));
        assertEquals("75", text(page, R.id.tv_confidence));
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void anActivityTypeNoBranchMatchesKeepsTheTextButWritesTheConfidence() {
        // 6 is none of the stub's DetectedActivity constants, so the activity text stays empty
        // while the confidence is still written.
        Awareness.SnapshotApi.activities = Arrays.asList(new DetectedActivity(6, 90));

        View page = Host.page(Host.start(), ACTIVITY);
        assertEquals("", text(page, R.id.tv_activity));
        assertEquals("90", text(page, R.id.tv_confidence));
    }

    @Test
    public void aboutButtonsOpenTheirProfiles() {
        ResultActivity activity = Host.start();
        View page = Host.page(activity, ABOUT);
        page.findViewById(R.id.btn_f).performClick();
        // getNextStartedActivity takes each started intent off Robolectric's list, so the second
        // read sees only the second click.
        assertEquals("http://www.facebook.com/sample.profile", shadowOf(activity).getNextStartedActivity().getDataString());
        page.findViewById(R.id.btn_l).performClick();
        assertEquals("http://www.linkedin.com/in/sample-profile", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
