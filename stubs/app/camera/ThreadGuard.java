// Stand-in for camera-pipe-integration's UseCaseThreads as a thread marker: set while a task runs on it.
package app.camera;

public class ThreadGuard {
    public final ThreadLocal<Boolean> running = new ThreadLocal<>();
}
