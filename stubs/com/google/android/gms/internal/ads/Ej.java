// Stand-in for a Google Mobile Ads internal result holder: s1 takes the outcome of a signal request
// (an xy error or a Zo result). No ads run here, so nothing reads it.
package com.google.android.gms.internal.ads;

public class Ej {
    public void s1(Object outcome) {
    }
}
