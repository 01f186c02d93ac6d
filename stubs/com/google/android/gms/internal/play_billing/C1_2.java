// Stand-in for the builder of Play Billing's connection-timing log proto (D1_2), under its obfuscated name.
package com.google.android.gms.internal.play_billing;

public class C1_2 extends r0_2 {
    public C1_2(D1_2 message) {
        super(message);
    }

    /** Sets the timing's boolean flag; no logs are sent here, so nothing keeps it. */
    public void d(boolean value) {
    }

    /** Makes the message writable; the stand-in's message always is. */
    public void e() {
    }
}
