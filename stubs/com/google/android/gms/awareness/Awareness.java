package com.google.android.gms.awareness;

import com.google.android.gms.common.api.Api;

/** Stand-in for Google Play services (see README): the Awareness API and its snapshot entry point. */
public final class Awareness {
    public static final Api API = new Api();
    public static final SnapshotApi SnapshotApi = new SnapshotApi();
}
