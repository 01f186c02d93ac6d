// Stand-in for Google Mobile Ads' flag definitions, under its obfuscated name: each flag holds its value, which the
// flag readers return; a test may set value itself. a(context) loads the flags, which here keep their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class W7 {
    /** Signals are loaded on the background executor (Boolean). */
    public static final W7 b7 = new W7(Boolean.FALSE);
    /** Signal request timeout in whole seconds (Integer). */
    public static final W7 m5 = new W7(10);
    /** Signal timings are written into the request's timing bundle (Boolean). */
    public static final W7 b2 = new W7(Boolean.FALSE);
    /** Ads are loaded on the background executor (Boolean). */
    public static final W7 La = new W7(Boolean.FALSE);

    public Object value;

    public W7(Object value) {
        this.value = value;
    }

    public static void a(Context context) {
    }
}
