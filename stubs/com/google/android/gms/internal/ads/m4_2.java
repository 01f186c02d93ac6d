// Stand-in for Google Mobile Ads' internal client settings, under its obfuscated name.
package com.google.android.gms.internal.ads;

public class m4_2 {
    /** The default settings. */
    public static m4_2 x() {
        return new m4_2();
    }
}
