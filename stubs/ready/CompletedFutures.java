// Stand-in for CameraX's Futures.immediateFuture(null): a future that is already done.
package ready;

import listenable.ShutdownFuture;

public final class CompletedFutures {
    public static final ShutdownFuture DONE = (listener, executor) -> executor.execute(listener);

    private CompletedFutures() {
    }
}
