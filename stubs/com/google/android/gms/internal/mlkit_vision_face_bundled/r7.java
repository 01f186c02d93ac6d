// Stand-in for an ML Kit telemetry internal (obfuscated r7): the Firelog transport for a context.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

public class r7 {
    public r7(Context context, q7 options, int kind) {
    }
}
