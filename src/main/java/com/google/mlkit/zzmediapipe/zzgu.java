/*
 * Holds one shared ObjectEncoder for zzmv values; class initialization builds it, then runs a
 * single numbered f1_2 call and a closing one.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzgu implements ObjectEncoder {

    static final zzgu zza = new zzgu();

    static {
        // With only number 1, no i step follows; this result and one fresh HashMap go straight to
        // o, each twice.
        zzce descriptor = f1_2.h(1);
        HashMap map = new HashMap<>();
        f1_2.o(descriptor, map, descriptor, map);
    }

    private zzgu() {
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object target) {
        // A value that is not a zzmv fails here with ClassCastException.
        zzmv message = (zzmv) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
