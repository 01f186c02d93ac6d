/*
 * Holds one shared ObjectEncoder for zzmh values; class initialization builds it, then runs f1_2
 * calls numbered 1 to 3.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzgf implements ObjectEncoder {

    static final zzgf zza = new zzgf();

    static {
        // Steps 2 and 3 each take the previous result and a fresh HashMap, both passed twice; o
        // closes the chain unnumbered.
        zzce descriptor = f1_2.h(1);
        HashMap map = new HashMap<>();
        zzce descriptor1 = f1_2.i(descriptor, map, descriptor, map, 2);
        HashMap map1 = new HashMap<>();
        zzce descriptor2 = f1_2.i(descriptor1, map1, descriptor1, map1, 3);
        HashMap map2 = new HashMap<>();
        f1_2.o(descriptor2, map2, descriptor2, map2);
    }

    private zzgf() {
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object target) {
        // A value that is not a zzmh fails here with ClassCastException.
        zzmh message = (zzmh) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
