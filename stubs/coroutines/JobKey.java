// Stand-in for kotlinx-coroutines' Job.Key under the name coroutines.JobKey.
package coroutines;

import coroutinecontext.ContextKey;

public final class JobKey implements ContextKey {
    public static final JobKey INSTANCE = new JobKey();

    private JobKey() {
    }
}
