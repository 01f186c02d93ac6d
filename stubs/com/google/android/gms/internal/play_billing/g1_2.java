// Stand-in for Play Billing's connection-event log proto, under its obfuscated name. No logs are
// sent here, so its setters keep nothing.
package com.google.android.gms.internal.play_billing;

public class g1_2 {
    public static r0_2 t() {
        return new r0_2(new g1_2());
    }

    public static void s(g1_2 message, int eventType) {
    }

    public static void r(g1_2 message, D1_2 timing) {
    }
}
