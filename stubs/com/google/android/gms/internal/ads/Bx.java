// Stand-in for Guava's FluentFuture as Google Mobile Ads uses it, under its obfuscated name.
package com.google.android.gms.internal.ads;

import concurrent.PendingFuture;

public class Bx extends PendingFuture {
    /** FluentFuture.from: the same future, or one that completes with it. */
    public static Bx r(PendingFuture future) {
        if (future instanceof Bx) {
            return (Bx) future;
        }
        Bx fluent = new Bx();
        fu.relay(future, fluent);
        return fluent;
    }
}
