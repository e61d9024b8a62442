/*
 * Fetches a one-time location snapshot from the Awareness API and shows its coordinates, altitude,
 * accuracy, fix time and a reverse-geocoded street address. onCreateView binds the text views,
 * returns null when fine location permission is missing, and otherwise asks for the location
 * through ResultActivity's shared client. The callback also copies latitude and longitude into the
 * static LAT and LONGI, which RecycleAdapter reads to measure distances to nearby places. Those
 * distances therefore use whatever location this fragment last received.
 */
package com.norrafen.ibrahim.lookupme;

import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.snapshot.LocationResult;
import com.google.android.gms.common.api.ResultCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyLocation  extends Fragment {
    TextView lat,longi,address,altitude,accuracy,time;
    ProgressBar progressBar;
    List<Address> addresses;
    /**
     * Written only by the location callback below; until it runs they hold Java's default of 0.0.
     */
    public static double LAT,LONGI;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.my_location, container,
                false);
        lat=rootView.findViewById(R.id.tv_activity);
        longi=rootView.findViewById(R.id.tv_confidence);
        address=rootView.findViewById(R.id.tv_address);
        altitude=rootView.findViewById(R.id.tv_temp);
        accuracy=rootView.findViewById(R.id.tv_myfeel);
        time=rootView.findViewById(R.id.tv_time);
        progressBar=rootView.findViewById(R.id.progressBar);
        addresses=new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);

        // Without the location permission no view is shown
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            return  null;

        }



        Awareness.SnapshotApi.getLocation(ResultActivity.mGoogleApiClient)
                .setResultCallback(new ResultCallback<LocationResult>() {
                    @Override
                    public void onResult(@NonNull LocationResult locationResult) {
                        // A null location leaves every field empty and the spinner visible.
                        if (locationResult.getLocation()!=null){
                            Location location=locationResult.getLocation();
                            lat.setText(location.getLatitude()+ "");
                            longi.setText(location.getLongitude()+"");

                            LAT=location.getLatitude();
                            LONGI=location.getLongitude();


                            altitude.setText(location.getAltitude()+"");
                            accuracy.setText(location.getAccuracy()+"");
                            // The pattern gives the day, the full month name, a four-digit year,
                            // and a 12-hour time with an AM/PM marker.
                            SimpleDateFormat mSDF=new SimpleDateFormat("dd-MMMM-yyyy hh:mm aa");
                            Date date=new Date();
                            // getTime is in milliseconds since the epoch, which Date takes
                            // directly.
                            date.setTime(location.getTime());
                            time.setText(mSDF.format(date));

                            // Built from the root view's context, which the callback captures from
                            // onCreateView.
                            Geocoder geocoder=new Geocoder(rootView.getContext());
                            try {
                                // At most one result is requested. A null or empty list leaves the
                                // address text unchanged.
                                addresses=geocoder.getFromLocation(location.getLatitude(),location.getLongitude(),1);
                                if (addresses!=null && addresses.size()>0){
                                    Address address2=addresses.get(0);
                                    StringBuilder stringBuilder=new StringBuilder();
                                    // getMaxAddressLineIndex is inclusive, hence <=; with a
                                    // maximum index of 1, two lines are appended, each ending in a
                                    // newline.
                                    for (int ii=0;ii<=address2.getMaxAddressLineIndex();ii++){
                                        stringBuilder.append(address2.getAddressLine(ii)).append("\n");
                                    }
                                    address.setText(stringBuilder.toString());

                                }

                            } catch (IOException e) {
                                // A geocoding failure is only logged; the address stays blank, and
                                // the spinner is still hidden after the try block.
                                e.printStackTrace();
                            }
                            progressBar.setVisibility(View.GONE);

                        }
                    }
                });
        return rootView;
    }


}
