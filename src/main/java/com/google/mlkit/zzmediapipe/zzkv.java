/*
 * Provides one shared ObjectEncoder for zzrm values; its static block chains f1_2 calls over the
 * integers 3 to 5 with one new HashMap per integer.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzkv implements ObjectEncoder {
    static final zzkv zza = new zzkv();

    static {
        // The chain begins at 3, not 1, so only 3, 4 and 5 are passed and three maps are made.
        zzce field3 = f1_2.h(3);
        HashMap map3 = new HashMap<>();
        zzce field4 = f1_2.i(field3, map3, field3, map3, 4);
        HashMap map4 = new HashMap<>();
        zzce field5 = f1_2.i(field4, map4, field4, map4, 5);
        HashMap map5 = new HashMap<>();
        f1_2.o(field5, map5, field5, map5);
    }

    private zzkv() {}

    @Override
    public final void encode(Object value, Object target) {
        zzrm message = (zzrm) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
