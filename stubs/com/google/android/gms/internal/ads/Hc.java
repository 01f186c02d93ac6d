// Stand-in for Google Mobile Ads' signal request parcel, under its obfuscated name: the fields the signal code reads.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class Hc {
    /** The request's key, checked against the skip rule before signals are fetched. */
    public String l0;
    /** The request's timing bundle, or null. */
    public Bundle u0;
}
