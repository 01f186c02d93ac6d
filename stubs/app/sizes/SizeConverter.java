// Stand-in for Guava/CameraX Futures.nonCancellationPropagating: a future that follows the input, whose cancellation does not reach it.
package app.sizes;

import java.util.concurrent.CompletableFuture;

public final class SizeConverter {
    private SizeConverter() {
    }

    public static <V> CompletableFuture<V> convert(CompletableFuture<V> future) {
        return future.copy();
    }
}
