// Stand-in for Play Billing's internal helper: the billing result an activity's result intent
// carries (e) and warning logs (h). No billing runs here.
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

    /** The result under the intent's "RESPONSE_CODE" extra; an error when there is none. */
    public static u_2 e(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            h(tag, "Got null intent or extras when reading the billing result.");
            return new u_2(ERROR);
        }
        return new u_2(extras.getInt("RESPONSE_CODE", ERROR));
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }
}
