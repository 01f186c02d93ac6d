// Stand-in for CameraX's CameraXExecutors: directExecutor runs each task on the calling thread.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public final class CameraXExecutors {
    private static final Executor DIRECT = Runnable::run;

    private CameraXExecutors() {
    }

    public static Executor directExecutor() {
        return DIRECT;
    }
}
