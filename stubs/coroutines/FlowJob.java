// Stand-in for kotlinx-coroutines' JobSupport under the name coroutines.FlowJob: a job whose parent handle sits in a field read through PARENT_HANDLE.
package coroutines;

import coroutinecontext.ContextKey;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class FlowJob implements IdentityData {
    public static final AtomicReferenceFieldUpdater<FlowJob, Object> PARENT_HANDLE =
            AtomicReferenceFieldUpdater.newUpdater(FlowJob.class, Object.class, "parentHandle");

    /** The ParentHandle to the parent job, or null for a root job. */
    public volatile Object parentHandle;

    @Override
    public ContextKey getKey() {
        return JobKey.INSTANCE;
    }
}
