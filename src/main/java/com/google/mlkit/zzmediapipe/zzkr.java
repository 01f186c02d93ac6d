/*
 * Supplies one shared ObjectEncoder for zzri values. During class initialization a static block
 * carries the integers 1 to 5 through f1_2 calls, each i call getting the prior result and a
 * freshly made HashMap, each passed twice, before o ends the chain.
 */
package com.google.mlkit.zzmediapipe;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.HashMap;

final class zzkr implements ObjectEncoder {
    /**
     * Created first, as it precedes the static block in the source.
     */
    static final zzkr zza = new zzkr();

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

    private zzkr() {}

    @Override
    public final void encode(Object value, Object target) {
        zzri message = (zzri) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
