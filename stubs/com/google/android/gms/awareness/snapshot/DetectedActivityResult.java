package com.google.android.gms.awareness.snapshot;

import com.google.android.gms.location.ActivityRecognitionResult;

/** Stand-in for Google Play services (see README): the activity snapshot, null when none is known. */
public class DetectedActivityResult {
    private final ActivityRecognitionResult value;

    public DetectedActivityResult(ActivityRecognitionResult value) {
        this.value = value;
    }

    public ActivityRecognitionResult getActivityRecognitionResult() {
        return value;
    }
}
