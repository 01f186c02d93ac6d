// Stand-in for kotlin.collections' copyOfRangeToIndexCheck (R8 moved it into this package, name q5_2); hands on to kotlin-stdlib.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import kotlin.collections.ArraysKt;

public final class q5_2 {
    private q5_2() {
    }

    /** Throws IndexOutOfBoundsException when toIndex is greater than size (the copyOfRange bound check). */
    public static void a(int toIndex, int size) {
        ArraysKt.copyOfRangeToIndexCheck(toIndex, size);
    }
}
