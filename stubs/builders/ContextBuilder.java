// Stand-in for datatransport's TransportContext.Builder.
package builders;

import priorities.Priority;
import transport.TransportContext;

public class ContextBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public ContextBuilder setBackendName(String backendName) {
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
