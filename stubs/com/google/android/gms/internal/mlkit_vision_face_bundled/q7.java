// Stand-in for an ML Kit telemetry internal (obfuscated q7): the options of the Firelog transport.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public class q7 {
}
