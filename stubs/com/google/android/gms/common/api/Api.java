// Stand-in for Play services base's Api, for its ApiOptions interface.
package com.google.android.gms.common.api;

public final class Api {
    private Api() {
    }

    /** Play services base's Api.ApiOptions interface. */
    public interface ApiOptions {
    }
}
