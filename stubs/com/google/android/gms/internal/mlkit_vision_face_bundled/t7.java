// Stand-in for an ML Kit telemetry internal (obfuscated t7): the logger of a context, with its
// preferences and Firelog transport.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public class t7 {
    public t7(Context context, SharedPrefManager prefs, r7 transport) {
    }
}
