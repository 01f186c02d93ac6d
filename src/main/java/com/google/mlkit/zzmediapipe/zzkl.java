/*
 * Exposes one shared ObjectEncoder for zzrc values; its static block hands the result of f1_2.h(1)
 * and one new HashMap straight to f1_2.o.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzkl implements ObjectEncoder {
    static final zzkl zza = new zzkl();

    static {
        zzce field1 = f1_2.h(1);
        HashMap map1 = new HashMap<>();
        // With one integer there is no i step between h and o.
        f1_2.o(field1, map1, field1, map1);
    }

    private zzkl() {}

    @Override
    public final void encode(Object value, Object target) {
        zzrc message = (zzrc) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
