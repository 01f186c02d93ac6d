/*
 * Provides one shared ObjectEncoder for zzrn values. Its static block runs h with 1, then seven i
 * calls adding 2 through 8, each with the prior result and a fresh HashMap, and o takes the eighth
 * pair.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzkw implements ObjectEncoder {
    /**
     * Constructed before the static block, which follows it in the source.
     */
    static final zzkw zza = new zzkw();

    static {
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
        // Eight integers yield eight maps and seven i calls; the result of o is discarded.
        f1_2.o(field8, map8, field8, map8);
    }

    private zzkw() {}

    @Override
    public final void encode(Object value, Object target) {
        zzrn message = (zzrn) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
