// Stand-in for datatransport's Uploader: the event store it uploads from, under both names its
// callers use.
package upload;

import eventstore.EventStore;

public class Uploader {
    public final EventStore store;
    public final EventStore eventStore;

    public Uploader(EventStore store) {
        this.store = store;
        this.eventStore = store;
    }
}
