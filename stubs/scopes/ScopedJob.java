// Stand-in for kotlinx-coroutines' ScopeCoroutine under the name scopes.ScopedJob: a job under JobKey whose parent handle sits in parentHandle.
package scopes;

import coroutinecontext.ContextKey;
import coroutines.FlowJob;
import coroutines.IdentityData;
import coroutines.JobKey;

public abstract class ScopedJob implements IdentityData, FlowJob {
    /** The ParentHandle to the parent job, or null for a root job. */
    public volatile Object parentHandle;

    @Override
    public ContextKey getKey() {
        return JobKey.INSTANCE;
    }
}
