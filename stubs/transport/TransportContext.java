// Stand-in for datatransport's TransportContext: the backend, priority and extras events go with.
package transport;

import builders.ContextBuilder;

import priorities.Priority;

public class TransportContext {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public TransportContext(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
