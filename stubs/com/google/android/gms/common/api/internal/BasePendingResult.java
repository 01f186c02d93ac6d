// Stand-in for Play services base's BasePendingResult: h (an obfuscated member) releases a result,
// forceFailureUnlessReady forces a failure status. No result is ever delivered here, so only an earlier forced
// failure stops forceFailureUnlessReady.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;

public class BasePendingResult {
    /** The failure status, once forced. */
    public Status failure;

    /** Releases a result; the stand-in's results hold nothing to release. */
    public static void h(Result result) {
    }

    /** Sets the failure status unless one is already set. */
    public synchronized void forceFailureUnlessReady(Status status) {
        if (this.failure == null) {
            this.failure = status;
        }
    }
}
