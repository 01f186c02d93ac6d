// Stand-in for Google Mobile Ads' signal-request callback interface, under its obfuscated name.
package com.google.android.gms.internal.ads;

import signals.SignalResponse;

public interface Dj {
    /** The request failed. */
    void a(String message);

    /** The signals arrived. */
    void b(SignalResponse response);
}
