/*
 * Lists places near the user from an Awareness API places snapshot. onCreateView sets up a
 * vertical RecyclerView, returns null without fine location permission, and requests the snapshot
 * through ResultActivity's shared client. When the callback gets a non-null likelihood list, it
 * copies each place into arrayList in the order given. It then hands that list to a new
 * RecycleAdapter, which renders the name, phone, address and distance for each row.
 */
package com.norrafen.ibrahim.lookupme;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.snapshot.PlacesResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceLikelihood;

import java.util.ArrayList;
import java.util.List;

public class NearbyPlace extends Fragment {
    ProgressBar progressBar;
    RecyclerView recyclerView;
    ArrayList<Place> arrayList;
    List<PlaceLikelihood> placeLikelihoods;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.places_layout, container,
                false);
        recyclerView=rootView.findViewById(R.id.l);
        progressBar=rootView.findViewById(R.id.p);
        progressBar.setVisibility(View.VISIBLE);

        LinearLayoutManager la = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(la);
        // Fixed size tells the RecyclerView that changes to the adapter's contents don't change
        // its own size, so it can skip relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        arrayList=new ArrayList<Place>();
        placeLikelihoods=new ArrayList<PlaceLikelihood>();



        // Without the location permission no view is shown
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return  null;

        }



        Awareness.SnapshotApi.getPlaces(ResultActivity.mGoogleApiClient)
                .setResultCallback(new ResultCallback<PlacesResult>() {
                    @Override
                    public void onResult(@NonNull PlacesResult placesResult) {
                        if (placesResult.getPlaceLikelihoods()!=null){
                            placeLikelihoods=placesResult.getPlaceLikelihoods();
                            // Only the Place is kept; each entry's likelihood value is dropped.
                            for (PlaceLikelihood placeLikelihood:placeLikelihoods){
                                Place place=placeLikelihood.getPlace();
                                arrayList.add(place);
                            }
                            // The adapter is set once, after the list is complete, so no notify
                            // call is needed. An empty list yields an empty view with the spinner
                            // hidden.
                            recyclerView.setAdapter(new RecycleAdapter(getActivity(),arrayList));
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });



        return  rootView;
    }
}
