/*
 * Holds one shared ObjectEncoder for zzml values; class initialization builds it, then runs f1_2
 * calls numbered 1 to 4.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzgj implements ObjectEncoder {

    static final zzgj zza = new zzgj();

    static {
        // Steps 2, 3 and 4 each take the previous result and a fresh HashMap, both passed twice; o
        // then closes the chain without a number.
        zzce descriptor = f1_2.h(1);
        HashMap map = new HashMap<>();
        zzce descriptor1 = f1_2.i(descriptor, map, descriptor, map, 2);
        HashMap map1 = new HashMap<>();
        zzce descriptor2 = f1_2.i(descriptor1, map1, descriptor1, map1, 3);
        HashMap map2 = new HashMap<>();
        zzce descriptor3 = f1_2.i(descriptor2, map2, descriptor2, map2, 4);
        HashMap map3 = new HashMap<>();
        f1_2.o(descriptor3, map3, descriptor3, map3);
    }

    private zzgj() {
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object target) {
        // A value that is not a zzml fails here with ClassCastException; null passes the cast.
        zzml message = (zzml) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
