// Stand-in for CameraX's Futures: immediateFuture(value) is a future already completed with the value;
// nonCancellationPropagating(future) is a future that follows the input, whose cancellation does not reach it.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;

public final class Futures {
    private Futures() {
    }

    public static ListenableFuture<Object> immediateFuture(Object value) {
        return com.google.common.util.concurrent.Futures.immediateFuture(value);
    }

    public static <V> CompletableFuture<V> nonCancellationPropagating(CompletableFuture<V> future) {
        return future.copy();
    }
}
