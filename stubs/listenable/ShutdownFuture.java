// Stand-in for Guava's ListenableFuture: runs a listener on an executor once the future is done.
package listenable;

import java.util.concurrent.Executor;

public interface ShutdownFuture {
    void addListener(Runnable listener, Executor executor);
}
