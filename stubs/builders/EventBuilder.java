// Stand-in for datatransport's EventInternal.Builder (R8-merged builder, picked by kind).
package builders;

import eventdata.EncodedPayload;
import eventdata.EventRecord;

import java.util.Map;

public class EventBuilder {
    public Map metadata;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public EncodedPayload payload;
    public Integer code;

    public EventBuilder(int kind) {
    }

    public EventRecord build() {
        if (transportName == null || payload == null || metadata == null) {
            throw new IllegalStateException("Missing required properties: transportName, payload or metadata");
        }
        return new EventRecord(transportName, payload, eventMillis, uptimeMillis, code, metadata);
    }
}
