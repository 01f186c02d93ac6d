// Stand-in for CameraX's Threads under its obfuscated name u5_2: checkMainThread.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.os.Looper;

public final class u5_2 {
    private u5_2() {
    }

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in the application's main thread");
        }
    }
}
