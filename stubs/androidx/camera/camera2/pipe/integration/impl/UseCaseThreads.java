// Stand-in for camera-pipe-integration's UseCaseThreads, as the interop control reads it: the
// executor camera work runs on.
package androidx.camera.camera2.pipe.integration.impl;

import java.util.concurrent.Executor;

public class UseCaseThreads {
    public final Executor executor;

    public UseCaseThreads(Executor executor) {
        this.executor = executor;
    }
}
