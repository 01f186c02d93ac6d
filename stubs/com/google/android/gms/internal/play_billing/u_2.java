// Stand-in for Play Billing's internal helper (request bundle set-up, the billing result an activity's
// result intent carries, and logging), under its obfuscated name. No billing runs here.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class u_2 {
    /** BillingResponseCode.ERROR. */
    private static final int ERROR = 6;

    /** The response code (a) of a billing result. */
    public final int a;

    private u_2(int responseCode) {
        this.a = responseCode;
    }

    /** Adds the client's version, session and extra parameters to a request bundle. */
    public static void b(Bundle bundle, String versionTag, String sessionTag, Bundle extraParams) {
        bundle.putString("versionTag", versionTag);
        bundle.putString("sessionTag", sessionTag);
        if (extraParams != null) {
            bundle.putAll(extraParams);
        }
    }

    /** The result under the intent's "RESPONSE_CODE" extra; an error when there is none. */
    public static u_2 e(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            h(tag, "Got null intent or extras when reading the billing result.");
            return new u_2(ERROR);
        }
        return new u_2(extras.getInt("RESPONSE_CODE", ERROR));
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
