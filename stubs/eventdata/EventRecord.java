// Stand-in for datatransport's EventInternal: one telemetry event with its payload and metadata.
package eventdata;

import java.util.Map;

public final class EventRecord {
    public final String transportName;
    public final EncodedPayload payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Integer code;
    public final Map metadata;

    public EventRecord(String transportName, EncodedPayload payload, long eventMillis, long uptimeMillis, Integer code, Map metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.code = code;
        this.metadata = metadata;
    }

    public events.EventBuilder toBuilder() {
        return new events.EventBuilder(this);
    }
}
