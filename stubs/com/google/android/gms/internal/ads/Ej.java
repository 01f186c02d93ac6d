// Stand-in for a Google Mobile Ads internal result holder: s1 records the outcome of a signal
// request (an xy error or a Zo result). No ads run here.
package com.google.android.gms.internal.ads;

public class Ej {
    public Object outcome;

    public void s1(Object outcome) {
        this.outcome = outcome;
    }
}
