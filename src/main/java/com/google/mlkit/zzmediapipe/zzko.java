/*
 * Keeps one shared ObjectEncoder for zzrf values. Its static block walks the integers 1 to 4
 * through f1_2, one new HashMap per integer, each call fed the result of the one before.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzko implements ObjectEncoder {
    static final zzko zza = new zzko();

    static {
        zzce field1 = f1_2.h(1);
        HashMap map1 = new HashMap<>();
        zzce field2 = f1_2.i(field1, map1, field1, map1, 2);
        HashMap map2 = new HashMap<>();
        zzce field3 = f1_2.i(field2, map2, field2, map2, 3);
        HashMap map3 = new HashMap<>();
        zzce field4 = f1_2.i(field3, map3, field3, map3, 4);
        HashMap map4 = new HashMap<>();
        // The four-step chain ends here; the value o returns is not kept.
        f1_2.o(field4, map4, field4, map4);
    }

    private zzko() {}

    @Override
    public final void encode(Object value, Object target) {
        zzrf message = (zzrf) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
