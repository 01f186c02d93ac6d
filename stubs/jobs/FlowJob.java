// Stand-in for kotlinx.coroutines' Job / Deferred under the name jobs.FlowJob: cancel, the
// completed value (getResult) and a completion handler (onCompletion = invokeOnCompletion).
package jobs;

import functions.BoolCallback;

import java.util.concurrent.CancellationException;

public interface FlowJob {
    void cancel(CancellationException cause);

    Object getResult();

    void onCompletion(BoolCallback handler);
}
