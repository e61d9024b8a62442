/*
 * Each onCreate builds a new client, connects it and stores it in a static field, so any class can
 * reach it without a reference to the activity, and a recreate() replaces it. The pager makes its
 * pages lazily, by class name, from the pages array. The titles array sets how many pages there
 * are, so the two arrays must keep the same order and the same length.
 */
package com.norrafen.ibrahim.lookupme;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The start: connects the Awareness client that the pages read, asks for the location permission
 * when it is missing and shows the five pages with their titles.
 */
public class ResultActivity extends FragmentActivity {
    /**
     * Public and static, so other classes, including the tests, read it without holding the
     * activity; each onCreate overwrites it.
     */
    public static GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Awareness.API).build();
        // Called before the pager is set up, so the client has been asked to connect before any
        // page exists.
        mGoogleApiClient.connect();
        // The request goes out only when the permission is missing, and its answer arrives later
        // in onRequestPermissionsResult; onCreate does not wait and builds the pages anyway.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
        setContentView(R.layout.activity_result);
        final String[] titles = getResources().getStringArray(R.array.titles);
        // Indexed by pager position, parallel to titles: position 2 makes a Weather page, titled
        // titles[2]. titles may not be longer than this array, or getItem would index past its
        // end.
        final Class<?>[] pages = {MyLocation.class, NearbyPlace.class, Weather.class, Activity.class, About.class};
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when the fragment manager holds no fragment
                // for the position yet; Fragment.instantiate builds the class through its
                // no-argument constructor.
                return Fragment.instantiate(ResultActivity.this, pages[position].getName());
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    // The pages give no view without the permission, so they are made afresh once it is granted.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android gives an empty grantResults when the request is interrupted, and then nothing
        // happens; only index 0 is read because only one permission is asked for, and the request
        // code is not checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }
}
