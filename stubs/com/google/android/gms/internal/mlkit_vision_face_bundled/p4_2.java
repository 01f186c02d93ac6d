// Stand-in for CameraX's Logger under its obfuscated name p4_2: an error log line.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.util.Log;

public final class p4_2 {
    private p4_2() {
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
