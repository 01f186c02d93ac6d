// Stand-in for a Play Billing internal value holder; a() gives the value it maps to.
package com.google.android.gms.internal.play_billing;

public class x1_2 {
    private final Object value;

    public x1_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
