// Stand-in for datatransport's DefaultScheduler: its event store and work scheduler.
package scheduling;

import eventdata.TransportInfo;

public class EventScheduler {
    public final Object store;
    public final WorkScheduler workScheduler;

    public EventScheduler(Object store, WorkScheduler workScheduler) {
        this.store = store;
        this.workScheduler = workScheduler;
    }

    /** datatransport's WorkScheduler: schedules an upload for a transport. */
    public interface WorkScheduler {
        void schedule(TransportInfo transport, int attempt, boolean force);
    }
}
