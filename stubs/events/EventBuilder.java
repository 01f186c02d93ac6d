// Stand-in for datatransport's EventInternal.Builder under the name camera.DispatchingTask uses: the same
// builder as builders.EventBuilder (its base), made from a built event (EventRecord.toBuilder) to add metadata.
package events;

import eventdata.EventRecord;

import java.util.HashMap;

public class EventBuilder extends builders.EventBuilder {
    public EventBuilder(EventRecord event) {
        super(0);
        transportName = event.transportName;
        payload = event.payload;
        eventMillis = event.eventMillis;
        uptimeMillis = event.uptimeMillis;
        code = event.code;
        metadata = new HashMap(event.metadata);
    }

    public EventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }
}
