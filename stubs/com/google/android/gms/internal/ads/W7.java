// Stand-in for Google Mobile Ads' flag registry: a(context) loads the flags; La is a flag key (the
// background-load switch). No ads run here; app.ads.AdConfig holds the values, all off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class W7 {
    public static final Object La = new Object();

    private W7() {
    }

    public static void a(Context context) {
    }
}
