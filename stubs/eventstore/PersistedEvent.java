// Stand-in for datatransport's PersistedEvent: a stored event with its row id and context.
package eventstore;

import eventdata.TransportInfo;
import events.EventBuilder;

public class PersistedEvent {
    public final long id;
    public final TransportInfo context;
    public final EventBuilder.Event event;

    public PersistedEvent(long id, TransportInfo context, EventBuilder.Event event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
