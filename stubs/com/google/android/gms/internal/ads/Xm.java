// Stand-in for Google Mobile Ads' signal loader, under its obfuscated name. No ads run here: every load fails with
// "no fill" (hn 3).
package com.google.android.gms.internal.ads;

import concurrent.PendingFuture;

public class Xm {
    public PendingFuture c(Hc request) {
        return fu.Z(new hn(3));
    }
}
