// Stand-in for CameraX's Logger (R8 moved it into this package, name p4_2): e = is the level
// logged for the tag, b = log an error.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.util.Log;

public final class p4_2 {
    private p4_2() {
    }

    public static boolean e(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
