// Stand-in for kotlinx.coroutines' Job / Deferred under the name jobs.FlowJob: cancel, the
// completed value (getResult, as the Deferred jobs.PendingValue) and a completion handler (onCompletion = invokeOnCompletion).
package jobs;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

public interface FlowJob extends PendingValue {
    void cancel(CancellationException cause);

    void onCompletion(Function1 handler);
}
