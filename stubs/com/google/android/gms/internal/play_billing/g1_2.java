// Stand-in for Play Billing's connection-event log proto, under its obfuscated name.
package com.google.android.gms.internal.play_billing;

public class g1_2 {
    public int eventType;
    public D1_2 timing;

    public static r0_2 t() {
        return new r0_2(new g1_2());
    }

    public static void s(g1_2 message, int eventType) {
        message.eventType = eventType;
    }

    public static void r(g1_2 message, D1_2 timing) {
        message.timing = timing;
    }
}
