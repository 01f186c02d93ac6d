// Stand-in for datatransport's SynchronizationGuard.CriticalSection, a supertype of CompositeCallback.
package guard;

public interface GuardedWork {
    Object execute();
}
