// Stand-in for datatransport's PersistedEvent under the name the store's cursor step (ActionTask
// tag 3) creates: the same class as eventstore.PersistedEvent, its event in the form the uploader
// rebuilds.
package eventstore;

import eventdata.EventRecord;
import eventdata.TransportInfo;
import events.EventBuilder;

public final class StoredEvent extends PersistedEvent {
    public StoredEvent(long id, TransportInfo transport, EventRecord event) {
        super(id, transport, new EventBuilder.Event(event.payload, event.metadata));
    }
}
