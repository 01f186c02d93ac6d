// Stand-in for kotlinx-coroutines' CompletableDeferred as a completer: complete, fail or cancel.
package jobs;

import java.util.concurrent.CancellationException;

public interface Completer {
    void complete(Object value);

    void fail(Throwable error);

    void cancel(CancellationException cause);
}
