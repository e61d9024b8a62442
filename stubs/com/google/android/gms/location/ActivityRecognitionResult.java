package com.google.android.gms.location;

import java.util.List;

/** Stand-in for Google Play services (see README): the activities detected at one time. */
public class ActivityRecognitionResult {
    private final List<DetectedActivity> activities;

    public ActivityRecognitionResult(List<DetectedActivity> activities) {
        this.activities = activities;
    }

    /** The activity with the highest confidence; the first of them on a tie, null when none. */
    public DetectedActivity getMostProbableActivity() {
        DetectedActivity best = null;
        for (DetectedActivity activity : activities) {
            if (best == null || activity.getConfidence() > best.getConfidence()) {
                best = activity;
            }
        }
        return best;
    }
}
