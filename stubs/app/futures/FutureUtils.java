// Stand-in for CameraX's Futures: immediate(value) is a future already completed with the value.
package app.futures;

import java.util.concurrent.CompletableFuture;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static ListenableResult immediate(Object value) {
        Immediate future = new Immediate();
        future.complete(value);
        return future;
    }

    private static final class Immediate extends CompletableFuture<Object> implements ListenableResult {
    }
}
