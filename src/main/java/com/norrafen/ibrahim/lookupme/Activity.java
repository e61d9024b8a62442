/*
 * Shows the user's current physical activity as a sentence plus a confidence number, taken from a
 * one-time snapshot of the Awareness API. The request is made in onCreateView through the client
 * held statically by ResultActivity. The answer arrives later in a callback that fills the two
 * text views and hides the spinner. The view is returned before that callback runs, so the fields
 * assigned here must stay set for the callback to use.
 */
package com.norrafen.ibrahim.lookupme;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.snapshot.DetectedActivityResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.DetectedActivity;

public class Activity extends Fragment {
    TextView activity,confidence;
    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_layout, container,
                false);
        activity=rootView.findViewById(R.id.tv_activity);
        confidence=rootView.findViewById(R.id.tv_confidence);
        progressBar=rootView.findViewById(R.id.progressBar);
        // The spinner stays visible until a non-null recognition result arrives; a null result
        // leaves it spinning and both texts unchanged.
        progressBar.setVisibility(View.VISIBLE);

        Awareness.SnapshotApi.getDetectedActivity(ResultActivity.mGoogleApiClient)
                .setResultCallback(new ResultCallback<DetectedActivityResult>() {
                    @Override
                    public void onResult(@NonNull DetectedActivityResult detectedActivityResult) {

                    // Only the most probable activity is shown. A type outside the eight compared
                    // below sets no activity text, but the confidence is still written.
                    if (detectedActivityResult.getActivityRecognitionResult()!=null) {

                        if (detectedActivityResult.getActivityRecognitionResult().getMostProbableActivity().getType() == DetectedActivity.IN_VEHICLE) {
                            activity.setText("I'm in vehicle");
                        } else if (detectedActivityResult.getActivityRecognitionResult().getMostProbableActivity().getType() == DetectedActivity.ON_BICYCLE) {
                            activity.setText("I'm riding bicycle");
                        } else if (detectedActivityResult.getActivityRecognitionResult().getMostProbableActivity().getType() == DetectedActivity.ON_FOOT) {
                            activity.setText("I'm on foot");
                        } else if (detectedActivityResult.getActivityRecognitionResult().getMostProbableActivity().getType() == DetectedActivity.RUNNING) {
                            activity.setText("I'm running");
                        } else if (detectedActivityResult.getActivityRecognitionResult().getMostProbableActivity().getType() == DetectedActivity.STILL) {
                            activity.setText("I'm doing nothing");
                        } else if (detectedActivityResult.getActivityRecognitionResult().getMostProbableActivity().getType() == DetectedActivity.UNKNOWN) {
                            activity.setText("Unknown Activity");
                        } else if (detectedActivityResult.getActivityRecognitionResult().getMostProbableActivity().getType() == DetectedActivity.WALKING) {
                            activity.setText("I'm walking");
                        } else if (detectedActivityResult.getActivityRecognitionResult().getMostProbableActivity().getType() == DetectedActivity.TILTING) {
                            activity.setText("I'm tilting");
                        }
                        // Appending to an empty string turns the integer confidence into text, so
                        // a value of 80 shows as "80".
                        confidence.setText(detectedActivityResult.getActivityRecognitionResult().getMostProbableActivity().getConfidence() + "");

                        progressBar.setVisibility(View.GONE);
                    }
                    }
                });
        // Returned right away; the texts are filled in whenever the snapshot callback fires.
        return rootView;
    }
}
