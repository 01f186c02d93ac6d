// Stand-in for the Provider interface of Google Mobile Ads' injection graph, under its obfuscated name.
package com.google.android.gms.internal.ads;

public interface GE {
    Object zzb();
}
