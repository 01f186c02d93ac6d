/*
 * Holds one shared ObjectEncoder for zzmy values; class initialization builds it, then runs a
 * chain of f1_2 calls numbered 1 to 7.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzgx implements ObjectEncoder {

    /**
     * Java runs static initializers in textual order, so this instance is built before the block
     * below.
     */
    static final zzgx zza = new zzgx();

    static {
        // Six i calls follow, numbered 2 through 7; each takes the previous result and a new
        // HashMap, both passed twice.
        zzce descriptor = f1_2.h(1);
        HashMap map = new HashMap<>();
        zzce descriptor1 = f1_2.i(descriptor, map, descriptor, map, 2);
        HashMap map1 = new HashMap<>();
        zzce descriptor2 = f1_2.i(descriptor1, map1, descriptor1, map1, 3);
        HashMap map2 = new HashMap<>();
        zzce descriptor3 = f1_2.i(descriptor2, map2, descriptor2, map2, 4);
        HashMap map3 = new HashMap<>();
        zzce descriptor4 = f1_2.i(descriptor3, map3, descriptor3, map3, 5);
        HashMap map4 = new HashMap<>();
        zzce descriptor5 = f1_2.i(descriptor4, map4, descriptor4, map4, 6);
        HashMap map5 = new HashMap<>();
        zzce descriptor6 = f1_2.i(descriptor5, map5, descriptor5, map5, 7);
        HashMap map6 = new HashMap<>();
        // The chain ends with o on the step 7 result, descriptor6, and its map, each twice and
        // with no number.
        f1_2.o(descriptor6, map6, descriptor6, map6);
    }

    private zzgx() {
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object target) {
        // A value that is not a zzmy fails here with ClassCastException.
        zzmy message = (zzmy) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
