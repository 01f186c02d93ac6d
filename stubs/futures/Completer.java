// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer: sets, fails or cancels the future it belongs to.
package futures;

import java.util.concurrent.CompletableFuture;

public class Completer {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean onSuccess(Object value) {
        return future.complete(value);
    }

    public boolean onError(Throwable error) {
        return future.completeExceptionally(error);
    }

    public boolean onCancel() {
        return future.cancel(false);
    }
}
