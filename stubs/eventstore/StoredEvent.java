// Stand-in for datatransport's PersistedEvent under the name the store's cursor step (ActionTask
// tag 3) creates: the same class as eventstore.PersistedEvent.
package eventstore;

import eventdata.EventRecord;
import eventdata.TransportInfo;

public final class StoredEvent extends PersistedEvent {
    public StoredEvent(long id, TransportInfo transport, EventRecord event) {
        super(id, transport, event);
    }
}
