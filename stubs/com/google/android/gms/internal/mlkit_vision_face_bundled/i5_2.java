// Stand-in for Kotlin's ResultKt: createFailure (a) wraps a Throwable as a failed Result value.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class i5_2 {
    private i5_2() {
    }

    public static Object a(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
