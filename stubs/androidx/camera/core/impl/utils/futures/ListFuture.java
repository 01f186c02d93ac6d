// Stand-in for CameraX's ListFuture: completes with the values of all input futures in their order; with allMustSucceed false a failed input gives null.
package androidx.camera.core.impl.utils.futures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike CameraX's ListFuture, cancelling this future does not cancel its input futures, which
 * keep running.
 */
public final class ListFuture extends CompletableFuture<List<Object>> {
    public ListFuture(List<? extends CompletableFuture<?>> futures, boolean allMustSucceed, Executor executor) {
        int count = futures.size();
        List<Object> values = Collections.synchronizedList(new ArrayList<>(Collections.nCopies(count, null)));
        if (count == 0) {
            complete(new ArrayList<>());
            return;
        }
        AtomicInteger remaining = new AtomicInteger(count);
        for (int i = 0; i < count; i++) {
            int index = i;
            futures.get(i).whenCompleteAsync((value, error) -> {
                if (error != null && allMustSucceed) {
                    completeExceptionally(error);
                    return;
                }
                values.set(index, error == null ? value : null);
                if (remaining.decrementAndGet() == 0) {
                    complete(new ArrayList<>(values));
                }
            }, executor);
        }
    }
}
