// Stand-in for datatransport's TransportContext: backend name, extras and priority of a transport,
// with its builder. Its callers create it with the arguments in either order.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public TransportContext(String backendName, Priority priority, byte[] extras) {
        this(backendName, extras, priority);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** datatransport's TransportContext.Builder. */
    public static class Builder {
        public String backendName;
        public Priority priority;
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        public TransportContext build() {
            return new TransportContext(backendName, priority, extras);
        }
    }
}
