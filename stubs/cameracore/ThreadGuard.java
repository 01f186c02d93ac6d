// Stand-in for camera-pipe-integration's UseCaseThreads, as the interop control reads it: the
// executor camera work runs on.
package cameracore;

import java.util.concurrent.Executor;

public class ThreadGuard {
    public final Executor executor;

    public ThreadGuard(Executor executor) {
        this.executor = executor;
    }
}
