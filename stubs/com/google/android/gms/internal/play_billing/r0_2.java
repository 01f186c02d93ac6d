// Stand-in for a Play Billing log-proto builder (protobuf-lite GeneratedMessageLite.Builder), under its obfuscated name.
package com.google.android.gms.internal.play_billing;

public class r0_2 {
    /** The message being built; the static setters of its class write into it. */
    public final Object Y;

    public r0_2(Object message) {
        this.Y = message;
    }

    /** Makes the message writable before a setter; the stand-in's message always is. */
    public void c() {
    }

    /** Returns the built message. */
    public Object a() {
        return this.Y;
    }
}
