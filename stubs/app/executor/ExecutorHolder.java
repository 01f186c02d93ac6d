// Stand-in for a CameraX surface processor's GL executor: runs tasks on the executor it wraps.
package app.executor;

import java.util.concurrent.Executor;

public class ExecutorHolder implements Executor {
    public final Executor delegate;

    public ExecutorHolder(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(task);
    }
}
