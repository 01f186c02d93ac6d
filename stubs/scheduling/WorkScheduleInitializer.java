// Stand-in for datatransport's WorkInitializer: the event store and the upload scheduler.
package scheduling;

import eventstore.EventStore;

public class WorkScheduleInitializer {
    /** datatransport's WorkScheduler. */
    public interface Scheduler {
        void schedule(transport.TransportTarget context, int attempt, boolean force);
    }

    public final EventStore store;
    public final Scheduler scheduler;

    public WorkScheduleInitializer(EventStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
