/*
 * Shows current weather from an Awareness API snapshot: the first recognized condition, humidity,
 * dew point, temperature and feels-like temperature. onCreateView binds the views, returns null
 * without fine location permission, and requests the snapshot through ResultActivity's shared
 * client. The callback maps each condition code to a sentence in arrayList, writes the readings,
 * and hides the spinner.
 */
package com.norrafen.ibrahim.lookupme;

import android.content.pm.PackageManager;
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
import com.google.android.gms.awareness.snapshot.WeatherResult;
import com.google.android.gms.common.api.ResultCallback;

import java.util.ArrayList;

public class Weather extends Fragment {
    TextView humidity,possiblecond,temp,myfeel,dewpoint;
    ProgressBar progressBar;
    /**
     * Condition codes from the latest snapshot, in the order the API returns them.
     */
    int[] listcond;
    StringBuilder stringBuilder;
    ArrayList<String> arrayList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.weather, container,
                false);
        humidity=rootView.findViewById(R.id.tv_activity);
        temp=rootView.findViewById(R.id.tv_temp);
        possiblecond=rootView.findViewById(R.id.tv_possiblecond);
        myfeel=rootView.findViewById(R.id.tv_myfeel);
        dewpoint=rootView.findViewById(R.id.tv_confidence);

        progressBar=rootView.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        // Recreated for each view so sentences from an earlier snapshot don't carry over.
        arrayList=new ArrayList<String>();
        stringBuilder=new StringBuilder();

        // Without the location permission no view is shown
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            return null;

        }

        // The result arrives later in a callback; the view is returned first with the spinner
        // showing.
        Awareness.SnapshotApi.getWeather(ResultActivity.mGoogleApiClient)
                .setResultCallback(new ResultCallback<WeatherResult>() {
                    @Override
                    public void onResult(@NonNull WeatherResult weatherResult) {

                        // A null weather leaves all fields empty and the spinner visible.
                        if (weatherResult.getWeather()!=null){
                            com.google.android.gms.awareness.state.Weather weather=weatherResult.getWeather();
                            listcond=weather.getConditions();
                            // Each code is compared against ten known constants, and a code that
                            // matches none adds nothing, so arrayList can be shorter than
                            // listcond. For the codes CLOUDY then RAINY, the list becomes the
                            // cloudy and rainy sentences in that order.
                            for (int i=0;i<listcond.length;i++){
                                if (listcond[i]==com.google.android.gms.awareness.state.Weather.CONDITION_CLEAR){
                                    arrayList.add("Weather is clear");
                                }
                                else if (listcond[i]==com.google.android.gms.awareness.state.Weather.CONDITION_CLOUDY){
                                    arrayList.add("Weather is cloudy");
                                }
                                else if (listcond[i]==com.google.android.gms.awareness.state.Weather.CONDITION_FOGGY){
                                    arrayList.add("Weather is Foggy");
                                }
                                else if (listcond[i]==com.google.android.gms.awareness.state.Weather.CONDITION_HAZY){
                                    arrayList.add("Weather is hazy");
                                }
                                else if (listcond[i]==com.google.android.gms.awareness.state.Weather.CONDITION_ICY){
                                    arrayList.add("Weather is icy");
                                }
                                else if (listcond[i]==com.google.android.gms.awareness.state.Weather.CONDITION_RAINY){
                                    arrayList.add("Weather is rainy");
                                }
                                else if (listcond[i]==com.google.android.gms.awareness.state.Weather.CONDITION_SNOWY){
                                    arrayList.add("Weather is snowy");
                                }
                                else if (listcond[i]==com.google.android.gms.awareness.state.Weather.CONDITION_STORMY){
                                    arrayList.add("Weather is stormy");
                                }
                                else if (listcond[i]==com.google.android.gms.awareness.state.Weather.CONDITION_UNKNOWN){
                                    arrayList.add("Weather is unknown");
                                }
                                else if (listcond[i]==com.google.android.gms.awareness.state.Weather.CONDITION_WINDY){
                                    arrayList.add("Weather is windy");
                                }


                            }
                            // Only the first sentence is shown. When no code matched, the
                            // condition text is left unchanged rather than indexing an empty list.
                            if (arrayList.size()>0) {
                                possiblecond.setText(arrayList.get(0));
                            }
                            // Humidity is written as the raw number the API returns, with no unit.
                            humidity.setText(weather.getHumidity()+"");
                            // All three temperatures are requested in Fahrenheit. Only dew point
                            // and temperature get a unit suffix; the feels-like value is shown
                            // bare.
                            dewpoint.setText(weather.getDewPoint(com.google.android.gms.awareness.state.Weather.FAHRENHEIT)+" Fahrenheit");
                            temp.setText(weather.getTemperature(com.google.android.gms.awareness.state.Weather.FAHRENHEIT)+" Fahrenheit");
                            myfeel.setText(weather.getFeelsLikeTemperature(com.google.android.gms.awareness.state.Weather.FAHRENHEIT)+"");

                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
        return rootView;
    }
}
