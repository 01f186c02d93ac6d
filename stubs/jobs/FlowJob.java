// Stand-in for a kotlinx-coroutines Job/Deferred under the name jobs.FlowJob.
package jobs;

import java.util.concurrent.CancellationException;

public interface FlowJob {
    void cancel(CancellationException cause);

    /** The completed value (Deferred.getCompleted). */
    Object getResult();
}
