// Stand-in for Play services base's BasePendingResult (obfuscated members): h releases a result, d forces a failure
// status. No result is ever delivered here, so only an earlier forced failure stops d.
package com.google.android.gms.common.api.internal;

import app.api.ApiResult;

import com.google.android.gms.common.api.Status;

public class BasePendingResult {
    /** The failure status, once forced. */
    public Status failure;

    /** Releases a result; the stand-in's results hold nothing to release. */
    public static void h(ApiResult result) {
    }

    /** forceFailureUnlessReady. */
    public synchronized void d(Status status) {
        if (this.failure == null) {
            this.failure = status;
        }
    }
}
