// Stand-in for datatransport's DefaultScheduler: its event store and work scheduler.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public class DefaultScheduler {
    public final Object store;
    public final WorkScheduler workScheduler;

    public DefaultScheduler(Object store, WorkScheduler workScheduler) {
        this.store = store;
        this.workScheduler = workScheduler;
    }
}
