/*
 * Keeps one shared ObjectEncoder for zzrd values; the static block passes f1_2.h(1) and a new
 * HashMap directly to f1_2.o.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzkn implements ObjectEncoder {
    static final zzkn zza = new zzkn();

    static {
        zzce field1 = f1_2.h(1);
        HashMap map1 = new HashMap<>();
        f1_2.o(field1, map1, field1, map1);
    }

    private zzkn() {}

    @Override
    public final void encode(Object value, Object target) {
        // A non-null value that is not a zzrd fails with ClassCastException.
        zzrd message = (zzrd) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
