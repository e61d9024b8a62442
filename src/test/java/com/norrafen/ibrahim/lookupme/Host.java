/*
 * These static helpers must run in order. Grant and fix come before start(), because onCreate
 * checks the permission and the stub snapshots read the last known GPS location when they are
 * asked. page() then idles the main looper, where the stub results are posted, before it reads a
 * view.
 */
package com.norrafen.ibrahim.lookupme;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Does the host's part in Robolectric runs: the permission, a GPS fix, the start, turning pages. */
final class Host {
    static void grantLocation() {
        // Granted on the application shadow, so the activity's checkSelfPermission sees it; this
        // call must come before start() to take effect in onCreate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    static Location fix(double latitude, double longitude) {
        Application application = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        return location;
    }

    static ResultActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so the pager and its adapter
        // exist on return.
        return Robolectric.buildActivity(ResultActivity.class).setup().get();
    }

    /** Turns to page i, lets the snapshot callbacks run and gives the page's view. */
    static View page(ResultActivity activity, int i) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(i);
        // Runs everything posted to the main looper, the stub snapshot results included, so the
        // page has filled its views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the
        // position. getView() is null when the page made no view, as without the permission.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
    }
}
