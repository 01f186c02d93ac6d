// Stand-in for CameraX's Futures: immediate(value) is a future already completed with the value.
package app.futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static ListenableFuture<Object> immediate(Object value) {
        return Futures.immediateFuture(value);
    }
}
