package com.google.android.gms.common.api;

/** Stand-in for Google Play services (see README): receives the result of a PendingResult. */
public interface ResultCallback<R> {
    void onResult(R result);
}
