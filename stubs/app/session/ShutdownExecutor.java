// Stand-in for CameraX's CameraExecutor: an executor whose delegate is shut down under its lock.
package app.session;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class ShutdownExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService delegate;

    public ShutdownExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (lock) {
            delegate.execute(task);
        }
    }
}
