// Stand-in for CameraX's Threads (R8 moved it into this package, name u5_2): a = checkMainThread.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.os.Looper;

public final class u5_2 {
    private u5_2() {
    }

    /** Throws IllegalStateException unless called on the main thread. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
