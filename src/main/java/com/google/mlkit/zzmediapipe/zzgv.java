/*
 * Holds one shared ObjectEncoder for zzmw values; class initialization builds it, then runs a
 * single numbered f1_2 call and a closing one.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzgv implements ObjectEncoder {

    static final zzgv zza = new zzgv();

    static {
        // With only number 1, no i step follows; this result and one new HashMap go straight to o,
        // each twice.
        zzce descriptor = f1_2.h(1);
        HashMap map = new HashMap<>();
        f1_2.o(descriptor, map, descriptor, map);
    }

    private zzgv() {
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object target) {
        // A value that is not a zzmw fails here with ClassCastException.
        zzmw message = (zzmw) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
