// Stand-in for Play Billing's response-code log proto, under its obfuscated name. No logs are
// sent here, so its setter keeps nothing.
package com.google.android.gms.internal.play_billing;

public class j1_2 {
    public static r0_2 s() {
        return new r0_2(new j1_2());
    }

    public static void r(j1_2 message, int responseCode) {
    }
}
