/*
 * Supplies one shared ObjectEncoder for zzrp values. Its static block chains f1_2.h(1), an i call
 * carrying 2, and o, giving each step the prior result and a fresh HashMap.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzlc implements ObjectEncoder {
    static final zzlc zza = new zzlc();

    static {
        zzce field1 = f1_2.h(1);
        HashMap map1 = new HashMap<>();
        zzce field2 = f1_2.i(field1, map1, field1, map1, 2);
        HashMap map2 = new HashMap<>();
        f1_2.o(field2, map2, field2, map2);
    }

    /**
     * Private, so zza stays the only instance made.
     */
    private zzlc() {}

    @Override
    public final void encode(Object value, Object target) {
        zzrp message = (zzrp) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
