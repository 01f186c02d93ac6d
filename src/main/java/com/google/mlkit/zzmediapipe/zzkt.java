/*
 * Offers one shared ObjectEncoder for zzrk values, whose static block passes f1_2.h(1) and one new
 * HashMap straight to f1_2.o.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzkt implements ObjectEncoder {
    static final zzkt zza = new zzkt();

    static {
        zzce field1 = f1_2.h(1);
        HashMap map1 = new HashMap<>();
        f1_2.o(field1, map1, field1, map1);
    }

    private zzkt() {}

    @Override
    public final void encode(Object value, Object target) {
        // A non-null value that is not a zzrk triggers ClassCastException at this cast.
        zzrk message = (zzrk) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
