/*
 * Holds one shared ObjectEncoder for zzsp values. At class load its static block chains f1_2 calls
 * over the integers 1 to 7: h starts with 1, six i calls add 2 through 7, each given the prior
 * result and a new HashMap twice, and o closes the chain.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzkz implements ObjectEncoder {
    static final zzkz zza = new zzkz();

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
        // The seventh result and map go to o, whose return is dropped.
        f1_2.o(field7, map7, field7, map7);
    }

    private zzkz() {}

    @Override
    public final void encode(Object value, Object target) {
        zzsp message = (zzsp) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
