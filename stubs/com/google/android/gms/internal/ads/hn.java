// Stand-in for Google Mobile Ads' internal exception that carries an ad error code, under its obfuscated name.
package com.google.android.gms.internal.ads;

public class hn extends Exception {
    public final int errorCode;

    public hn(int errorCode) {
        super("Ad error " + errorCode);
        this.errorCode = errorCode;
    }
}
