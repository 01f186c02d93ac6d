/*
 * Holds one shared ObjectEncoder for zzsj values; class initialization builds it, then runs a
 * chain of f1_2 calls numbered 1 to 11, the longest but one here.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzgr implements ObjectEncoder {

    /**
     * Java runs static initializers in textual order, so this instance exists before the block
     * below runs; the private constructor keeps it the only one.
     */
    static final zzgr zza = new zzgr();

    static {
        // Ten i calls follow, numbered 2 through 11; each takes the previous result and a new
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
        // Step 7 of 11: descriptor6 comes from the call numbered 7, since each descriptorK is
        // produced by number K+1.
        zzce descriptor5 = f1_2.i(descriptor4, map4, descriptor4, map4, 6);
        HashMap map5 = new HashMap<>();
        zzce descriptor6 = f1_2.i(descriptor5, map5, descriptor5, map5, 7);
        HashMap map6 = new HashMap<>();
        zzce descriptor7 = f1_2.i(descriptor6, map6, descriptor6, map6, 8);
        HashMap map7 = new HashMap<>();
        zzce descriptor8 = f1_2.i(descriptor7, map7, descriptor7, map7, 9);
        HashMap map8 = new HashMap<>();
        zzce descriptor9 = f1_2.i(descriptor8, map8, descriptor8, map8, 10);
        HashMap map9 = new HashMap<>();
        zzce descriptor10 = f1_2.i(descriptor9, map9, descriptor9, map9, 11);
        HashMap map10 = new HashMap<>();
        // The chain ends with o on the step 11 result and its map, each passed twice and with no
        // number.
        f1_2.o(descriptor10, map10, descriptor10, map10);
    }

    private zzgr() {
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object target) {
        // A value that is not a zzsj fails here with ClassCastException; null passes the cast.
        zzsj message = (zzsj) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // Always fails with a NullPointerException.
        throw null;
    }
}
