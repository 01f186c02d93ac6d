// Stand-in for camera-pipe-integration's UseCaseThreads: a per-thread flag set while a task runs on it.
package app.camera;

public class ThreadGuard {
    public final ThreadLocal<Boolean> isSequentialThread = new ThreadLocal<>();
}
