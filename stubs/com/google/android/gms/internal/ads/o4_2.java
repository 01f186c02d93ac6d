// Stand-in for Google Mobile Ads' internal client version holder, under its obfuscated name.
package com.google.android.gms.internal.ads;

public final class o4_2 {
    public static int zza = 0;

    private o4_2() {
    }
}
