// Stand-in for Play Billing's connection-timing log proto, under its obfuscated name. No logs are
// sent here, so its setters keep nothing.
package com.google.android.gms.internal.play_billing;

public class D1_2 {
    public static C1_2 r() {
        return new C1_2(new D1_2());
    }

    public static void p(D1_2 message, long elapsedMillis) {
    }
}
