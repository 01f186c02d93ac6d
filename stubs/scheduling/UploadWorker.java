// Stand-in for datatransport's Uploader as the metrics reset reads it: its event store.
package scheduling;

import eventstore.EventStore;

public class UploadWorker {
    public final EventStore eventStore;

    public UploadWorker(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
