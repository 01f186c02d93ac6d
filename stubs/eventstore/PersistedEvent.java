// Stand-in for datatransport's PersistedEvent: a stored event with its row id and context.
package eventstore;

import events.EventBuilder;
import transport.TransportContext;

public class PersistedEvent {
    public final long id;
    public final TransportContext context;
    public final EventBuilder.Event event;

    public PersistedEvent(long id, TransportContext context, EventBuilder.Event event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
