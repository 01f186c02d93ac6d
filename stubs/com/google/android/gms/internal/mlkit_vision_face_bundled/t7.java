// Stand-in for an ML Kit telemetry internal (obfuscated t7): the logger of a context, with its
// preferences and Firelog transport.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public class t7 {
    public final Context context;
    public final SharedPrefManager prefs;
    public final r7 transport;

    public t7(Context context, SharedPrefManager prefs, r7 transport) {
        this.context = context;
        this.prefs = prefs;
        this.transport = transport;
    }
}
