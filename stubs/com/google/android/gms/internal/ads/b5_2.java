// Stand-in for the Google Mobile Ads wrapper around its internal client (Z4_2), under its obfuscated name.
package com.google.android.gms.internal.ads;

public class b5_2 {
    public final Z4_2 client;

    public b5_2(Z4_2 client) {
        this.client = client;
    }
}
