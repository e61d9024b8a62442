package com.google.android.gms.common.api;

/** Stand-in for Google Play services (see README): names one API that a GoogleApiClient may be built with. */
public final class Api {
}
