// Stand-in for camera-pipe-integration's UseCaseThreads, as the interop control reads it: the
// sequential executor camera work runs on.
package androidx.camera.camera2.pipe.integration.impl;

import java.util.concurrent.Executor;

public class UseCaseThreads {
    public final Executor sequentialExecutor;

    public UseCaseThreads(Executor sequentialExecutor) {
        this.sequentialExecutor = sequentialExecutor;
    }
}
