// Stand-in for a Google Mobile Ads switch (j): o() is its value, off here, as no ads run.
package com.google.android.gms.internal.ads;

public final class v8 {
    public static final v8 j = new v8(false);

    private final Boolean value;

    private v8(Boolean value) {
        this.value = value;
    }

    public Object o() {
        return value;
    }
}
