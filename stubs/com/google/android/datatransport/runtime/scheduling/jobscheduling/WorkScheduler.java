// Stand-in for datatransport's WorkScheduler: schedules an upload for a transport.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext transport, int attempt, boolean force);
}
