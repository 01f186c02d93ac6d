/*
 * Holds one shared ObjectEncoder for zzsq values. Its static block runs the longest f1_2 chain of
 * these encoders, over the integers 1 to 12, creating one new HashMap per integer and passing each
 * result, with its map, to the next call.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzla implements ObjectEncoder {
    /**
     * Built before the static block runs, because static initializers execute in source order.
     */
    static final zzla zza = new zzla();

    static {
        // The chain starts at 1; eleven i calls then add 2 through 12 in turn.
        zzce field1 = f1_2.h(1);
        HashMap map1 = new HashMap<>();
        zzce field2 = f1_2.i(field1, map1, field1, map1, 2);
        HashMap map2 = new HashMap<>();
        zzce field3 = f1_2.i(field2, map2, field2, map2, 3);
        HashMap map3 = new HashMap<>();
        zzce field4 = f1_2.i(field3, map3, field3, map3, 4);
        HashMap map4 = new HashMap<>();
        zzce field5 = f1_2.i(field4, map4, field4, map4, 5);
        HashMap map5 = new HashMap<>();
        zzce field6 = f1_2.i(field5, map5, field5, map5, 6);
        HashMap map6 = new HashMap<>();
        zzce field7 = f1_2.i(field6, map6, field6, map6, 7);
        HashMap map7 = new HashMap<>();
        zzce field8 = f1_2.i(field7, map7, field7, map7, 8);
        HashMap map8 = new HashMap<>();
        zzce field9 = f1_2.i(field8, map8, field8, map8, 9);
        HashMap map9 = new HashMap<>();
        zzce field10 = f1_2.i(field9, map9, field9, map9, 10);
        HashMap map10 = new HashMap<>();
        zzce field11 = f1_2.i(field10, map10, field10, map10, 11);
        HashMap map11 = new HashMap<>();
        zzce field12 = f1_2.i(field11, map11, field11, map11, 12);
        HashMap map12 = new HashMap<>();
        // The twelfth result and map go to o, and its return is not kept.
        f1_2.o(field12, map12, field12, map12);
    }

    private zzla() {}

    @Override
    public final void encode(Object value, Object target) {
        zzsq message = (zzsq) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
