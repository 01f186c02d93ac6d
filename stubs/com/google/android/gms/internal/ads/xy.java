// Stand-in for a Google Mobile Ads internal error outcome: message and error code.
package com.google.android.gms.internal.ads;

public final class xy {
    public xy(String message, int code) {
    }
}
