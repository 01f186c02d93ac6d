// Stand-in for datatransport's TransportContext: backend name, extras and priority of a transport.
package eventdata;

import priorities.Priority;

public class TransportInfo {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportInfo(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
