// Stand-in for datatransport's Logging under its obfuscated name J6: a formatted debug log line.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.util.Log;

public final class J6 {
    private J6() {
    }

    public static void a(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }
}
