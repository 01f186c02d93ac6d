// Stand-in for datatransport's SynchronizationGuard.CriticalSection as ActionTask implements it.
package sync;

public interface GuardedTask {
    Object storeEvent();
}
