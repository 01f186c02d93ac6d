// Stand-in for datatransport's PersistedEvent: a stored event with its row id and transport.
package eventstore;

import eventdata.EventRecord;
import eventdata.TransportInfo;

public final class StoredEvent {
    public final long id;
    public final TransportInfo transport;
    public final EventRecord event;

    public StoredEvent(long id, TransportInfo transport, EventRecord event) {
        this.id = id;
        this.transport = transport;
        this.event = event;
    }
}
