// Stand-in for CameraX's Futures: immediate(value) is a future already completed with the value;
// nonCancellationPropagating(future) is a future that follows the input, whose cancellation does not reach it.
package app.futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static ListenableFuture<Object> immediate(Object value) {
        return Futures.immediateFuture(value);
    }

    public static <V> CompletableFuture<V> nonCancellationPropagating(CompletableFuture<V> future) {
        return future.copy();
    }
}
