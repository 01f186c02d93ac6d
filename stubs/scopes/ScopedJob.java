// Stand-in for kotlinx-coroutines' ScopeCoroutine under the name scopes.ScopedJob.
package scopes;

public abstract class ScopedJob extends coroutines.FlowJob {
}
