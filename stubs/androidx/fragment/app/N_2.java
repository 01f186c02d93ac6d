// Stand-in for an ML Kit logger wrapper that R8 placed under androidx.fragment.app (obfuscated N_2):
// built from the logger and the event type it logs, which nothing here reads.
package androidx.fragment.app;

import com.google.android.gms.internal.mlkit_vision_face_bundled.t7;

public class N_2 {
    public N_2(t7 logger, int eventType) {
    }
}
