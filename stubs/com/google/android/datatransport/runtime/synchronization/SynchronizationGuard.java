// Stand-in for datatransport's SynchronizationGuard, for its CriticalSection.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    /** datatransport's SynchronizationGuard.CriticalSection: work run under the guard. */
    interface CriticalSection {
        Object execute();
    }
}
