// Stand-in for Guava's AsyncFunction as Google Mobile Ads uses it, under its obfuscated name.
package com.google.android.gms.internal.ads;

import concurrent.PendingFuture;

public interface tx {
    PendingFuture e(Object input);
}
