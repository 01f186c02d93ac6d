// Stand-in for an R8-merged camera-pipe completion lambda (kind 18, Job.asListenableFuture): the
// job's end completes the future, as a cancellation, an error or with no value.
package completion;

import futures.FutureCompleter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionHandler implements Function1<Throwable, Unit> {
    private final FutureCompleter completer;

    /** kind is the number R8 gave the merged lambda (the sources pass 18); nothing reads it. */
    public CompletionHandler(FutureCompleter completer, int kind) {
        this.completer = completer;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause instanceof CancellationException) {
            completer.onCancel();
        } else if (cause != null) {
            completer.onError(cause);
        } else {
            completer.onSuccess(null);
        }
        return Unit.INSTANCE;
    }
}
