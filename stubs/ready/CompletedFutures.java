// Stand-in for CameraX's Futures.immediateFuture(null): a future that is already done.
package ready;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CompletedFutures {
    public static final ListenableFuture<Object> DONE = Futures.immediateFuture(null);

    private CompletedFutures() {
    }
}
