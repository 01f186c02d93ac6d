// Stand-in for datatransport's WorkInitializer: the event store and the upload scheduler.
package scheduling;

import eventstore.EventStore;

public class WorkScheduleInitializer {
    public final EventStore store;
    public final EventScheduler.WorkScheduler scheduler;

    public WorkScheduleInitializer(EventStore store, EventScheduler.WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
