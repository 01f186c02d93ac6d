// Stand-in for datatransport's SafeLoggingExecutor: runs tasks on the wrapped executor, as ExecutorHolder does.
package app.executor;

import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper extends ExecutorHolder {
    public ExecutorWrapper(ExecutorService executor) {
        super(executor);
    }
}
