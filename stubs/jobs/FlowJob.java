// Stand-in for kotlinx.coroutines' Job / Deferred under the name jobs.FlowJob: cancel, the
// completed value (getCompleted, as the Deferred jobs.Deferred) and a completion handler (onCompletion = invokeOnCompletion).
package jobs;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

public interface FlowJob extends Deferred {
    void cancel(CancellationException cause);

    void onCompletion(Function1 handler);
}
