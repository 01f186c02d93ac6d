// Stand-in for datatransport's EventInternal.Builder: rebuilds an event with more metadata; Event
// is the built EventInternal.
package events;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {
    /** A built event: its payload and its metadata. */
    public static final class Event {
        public final Object payload;
        public final Map<String, String> metadata;

        public Event(Object payload, Map<String, String> metadata) {
            this.payload = payload;
            this.metadata = metadata;
        }

        public EventBuilder toBuilder() {
            return new EventBuilder(payload, metadata);
        }
    }

    private final Object payload;
    private final Map<String, String> metadata;

    public EventBuilder(Object payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = new HashMap<>(metadata);
    }

    public EventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public Event build() {
        return new Event(payload, new HashMap<>(metadata));
    }
}
