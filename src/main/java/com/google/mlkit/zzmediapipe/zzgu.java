package com.google.mlkit.zzmediapipe;

import T3.d_2;
import T3.e_2;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzgu implements d_2 {

    static final zzgu zza = new zzgu();

    static {
        // Only the number 1 is passed, and its result goes straight into the closing call.
        zzce descriptor = f1_2.h(1);
        HashMap map = new HashMap<>();
        f1_2.o(descriptor, map, descriptor, map);
    }

    private zzgu() {
    }

    @Override // T3.d_2
    public final void encode(Object value, Object target) {
        // Non-zzmv values fail here with ClassCastException.
        zzmv message = (zzmv) value;
        e_2 context = (e_2) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
