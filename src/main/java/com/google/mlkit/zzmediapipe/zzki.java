/*
 * Provides a single shared ObjectEncoder for zzqz values. A static block chains f1_2 calls over
 * the integers 1 to 3, feeding each result and a new empty HashMap into the next call.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzki implements ObjectEncoder {
    static final zzki zza = new zzki();

    static {
        zzce field1 = f1_2.h(1);
        HashMap map1 = new HashMap<>();
        zzce field2 = f1_2.i(field1, map1, field1, map1, 2);
        HashMap map2 = new HashMap<>();
        zzce field3 = f1_2.i(field2, map2, field2, map2, 3);
        HashMap map3 = new HashMap<>();
        // The value o returns is dropped here.
        f1_2.o(field3, map3, field3, map3);
    }

    private zzki() {}

    @Override
    public final void encode(Object value, Object target) {
        // A non-null value of another type throws ClassCastException here.
        zzqz message = (zzqz) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
