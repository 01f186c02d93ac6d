// Stand-in for Google Mobile Ads' timing-event keys, under its obfuscated name.
package com.google.android.gms.internal.ads;

public enum Rl {
    GET_SIGNALS_SDKCORE_START,
    GET_SIGNALS_SDKCORE_END;

    /** The bundle key of this timing. */
    public String a() {
        return name();
    }
}
