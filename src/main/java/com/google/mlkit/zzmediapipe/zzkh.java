/*
 * Provides a single shared ObjectEncoder for zzqy values. Its static block chains f1_2 calls over
 * the integers 1 to 5, each i call taking the prior result and a new empty HashMap, and ends with
 * o; encode casts its arguments.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzkh implements ObjectEncoder {
    /**
     * Declared above the static block, so it is constructed before the chain runs.
     */
    static final zzkh zza = new zzkh();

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
        f1_2.o(field5, map5, field5, map5);
    }

    private zzkh() {}

    @Override
    public final void encode(Object value, Object target) {
        zzqy message = (zzqy) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
