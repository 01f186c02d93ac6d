// Stand-in for datatransport's SynchronizationGuard.CriticalSection, as camera.DispatchingTask implements it.
package sync;

public interface CriticalSection {
    Object execute2();
}
