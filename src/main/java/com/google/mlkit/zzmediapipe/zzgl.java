/*
 * Holds one shared ObjectEncoder for zzmn values; class initialization builds it, then runs f1_2
 * calls numbered 1 and 2.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzgl implements ObjectEncoder {

    static final zzgl zza = new zzgl();

    static {
        // The single i call takes this result and a new HashMap, both twice, with 2; o then ends
        // the chain.
        zzce descriptor = f1_2.h(1);
        HashMap map = new HashMap<>();
        zzce descriptor1 = f1_2.i(descriptor, map, descriptor, map, 2);
        HashMap map1 = new HashMap<>();
        f1_2.o(descriptor1, map1, descriptor1, map1);
    }

    private zzgl() {
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object target) {
        // A value that is not a zzmn fails here with ClassCastException.
        zzmn message = (zzmn) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
