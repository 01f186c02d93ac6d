// Stand-in for Play Billing's API-result log proto, under its obfuscated name. No logs are
// sent here, so its setters keep nothing.
package com.google.android.gms.internal.play_billing;

public class A1_2 {
    public static r0_2 p() {
        return new r0_2(new A1_2());
    }

    public static void n(A1_2 message, j1_2 result) {
    }

    public static void o(A1_2 message, long elapsedMillis) {
    }
}
