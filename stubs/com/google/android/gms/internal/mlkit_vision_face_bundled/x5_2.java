// Stand-in for CameraX's CameraXExecutors.directExecutor(): runs each task on the calling thread.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.concurrent.Executor;

public final class x5_2 {
    private static final Executor DIRECT = Runnable::run;

    private x5_2() {
    }

    public static Executor a() {
        return DIRECT;
    }
}
