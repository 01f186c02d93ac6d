// Stand-in for datatransport's EventInternal: one telemetry event with its payload and metadata.
package com.google.android.datatransport.runtime;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final String transportName;
    public final EncodedPayload payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Integer code;
    public final Map metadata;

    public EventInternal(String transportName, EncodedPayload payload, long eventMillis, long uptimeMillis, Integer code, Map metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.code = code;
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * datatransport's EventInternal.Builder. The int constructor's argument is R8's merge kind; nothing
     * reads it. The other constructor starts from a built event (toBuilder) to add metadata.
     */
    public static class Builder {
        public Map metadata;
        public String transportName;
        public long eventMillis;
        public long uptimeMillis;
        public EncodedPayload payload;
        public Integer code;

        public Builder(int kind) {
        }

        public Builder(EventInternal event) {
            this(0);
            transportName = event.transportName;
            payload = event.payload;
            eventMillis = event.eventMillis;
            uptimeMillis = event.uptimeMillis;
            code = event.code;
            metadata = new HashMap(event.metadata);
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        /**
         * Unlike datatransport's builder, which also throws when eventMillis or uptimeMillis was
         * never set, this stub checks only these three, so an event whose times were never set
         * builds with 0 for them.
         */
        public EventInternal build() {
            if (transportName == null || payload == null || metadata == null) {
                throw new IllegalStateException("Missing required properties: transportName, payload or metadata");
            }
            return new EventInternal(transportName, payload, eventMillis, uptimeMillis, code, metadata);
        }
    }
}
