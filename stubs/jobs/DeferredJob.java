// Stand-in for kotlinx.coroutines' CompletableDeferred under the name jobs.DeferredJob; hands on
// to kotlinx-coroutines.
package jobs;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public class DeferredJob implements FlowJob {
    private final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    /** complete: false when the job was already complete. */
    public boolean complete(Object value) {
        return deferred.complete(value);
    }

    /** completeExceptionally: false when the job was already complete. */
    public boolean fail(Throwable error) {
        return deferred.completeExceptionally(error);
    }

    @Override
    public void cancel(CancellationException cause) {
        deferred.cancel(cause);
    }

    /** The value the job completed with; throws IllegalStateException while it is not complete. */
    @Override
    public Object getCompleted() {
        return deferred.getCompleted();
    }

    /** The handler gets null on success, else the failure or cancellation. */
    @Override
    public void onCompletion(Function1 handler) {
        deferred.invokeOnCompletion(cause -> {
            handler.invoke(cause);
            return Unit.INSTANCE;
        });
    }
}
