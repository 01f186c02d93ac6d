// Stand-in for datatransport's TransportContext: backend name, extras and priority of a transport.
package eventdata;

import codec.EventPriority;

public final class TransportInfo {
    public final String backendName;
    public final byte[] extras;
    public final EventPriority priority;

    public TransportInfo(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
