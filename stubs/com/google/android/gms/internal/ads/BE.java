// Stand-in for the Factory interface of Google Mobile Ads' injection graph, under its obfuscated name.
package com.google.android.gms.internal.ads;

public interface BE {
    Object zzb();
}
