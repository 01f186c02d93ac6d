// Stand-in for kotlin.ResultKt (R8 moved it into this package, name i5_2): a = createFailure, b = throwOnFailure; hands on to kotlin-stdlib.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import kotlin.ResultKt;

public final class i5_2 {
    private i5_2() {
    }

    /** createFailure: the boxed failed Result that carries error. */
    public static Object a(Throwable error) {
        return ResultKt.createFailure(error);
    }

    /** throwOnFailure: rethrows the exception of a failed Result; any other value passes. */
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
