// Stand-in for the Play services base Handler (ads internal), under its obfuscated name: a Handler on a given Looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class Au extends Handler {
    public Au(Looper looper, int kind) {
        super(looper);
    }
}
