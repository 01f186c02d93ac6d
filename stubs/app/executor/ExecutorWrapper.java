// Stand-in for datatransport's SafeLoggingExecutor: runs tasks on the wrapped executor.
package app.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper implements Executor {
    private final ExecutorService executor;

    public ExecutorWrapper(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
