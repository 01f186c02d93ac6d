// Stand-in for Play Billing's API-result log proto, under its obfuscated name.
package com.google.android.gms.internal.play_billing;

public class A1_2 {
    public j1_2 result;
    public long elapsedMillis;

    public static r0_2 p() {
        return new r0_2(new A1_2());
    }

    public static void n(A1_2 message, j1_2 result) {
        message.result = result;
    }

    public static void o(A1_2 message, long elapsedMillis) {
        message.elapsedMillis = elapsedMillis;
    }
}
