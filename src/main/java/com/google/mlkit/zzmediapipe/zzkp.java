/*
 * Supplies one shared ObjectEncoder for zzrg values, with a static block that gives f1_2.o the
 * result of f1_2.h(1) and a single new HashMap.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzkp implements ObjectEncoder {
    static final zzkp zza = new zzkp();

    static {
        zzce field1 = f1_2.h(1);
        HashMap map1 = new HashMap<>();
        f1_2.o(field1, map1, field1, map1);
    }

    /**
     * Private, so only zza is created.
     */
    private zzkp() {}

    @Override
    public final void encode(Object value, Object target) {
        zzrg message = (zzrg) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
