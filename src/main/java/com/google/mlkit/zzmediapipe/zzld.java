/*
 * Supplies one shared ObjectEncoder for zzrq values. A static block threads the integers 1 to 5
 * through f1_2, with four i calls between h and o, each handed the previous result and a new empty
 * HashMap twice.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzld implements ObjectEncoder {
    static final zzld zza = new zzld();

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

    private zzld() {}

    @Override
    public final void encode(Object value, Object target) {
        // A non-null value of any type other than zzrq fails here with ClassCastException.
        zzrq message = (zzrq) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
