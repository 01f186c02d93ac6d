// Stand-in for Play Billing's internal helper (request bundle set-up and logging), under its obfuscated name.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class u_2 {
    private u_2() {
    }

    /** Adds the client's version, session and extra parameters to a request bundle. */
    public static void b(Bundle bundle, String versionTag, String sessionTag, Bundle extraParams) {
        bundle.putString("versionTag", versionTag);
        bundle.putString("sessionTag", sessionTag);
        if (extraParams != null) {
            bundle.putAll(extraParams);
        }
    }

    public static void g(String tag, String message) {
        Log.v(tag, message);
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    public static void i(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
