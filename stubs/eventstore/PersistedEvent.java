// Stand-in for datatransport's PersistedEvent: a stored event with its row id and context.
package eventstore;

import eventdata.EventRecord;
import eventdata.TransportInfo;

public class PersistedEvent {
    public final long id;
    public final TransportInfo context;
    public final EventRecord event;

    public PersistedEvent(long id, TransportInfo context, EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
