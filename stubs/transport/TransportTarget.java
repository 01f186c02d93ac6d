// Stand-in for datatransport's TransportContext as the upload scheduler receives it; the same
// thing as transport.TransportContext.
package transport;

import priorities.Priority;

public class TransportTarget extends TransportContext {
    public TransportTarget(String backendName, Priority priority, byte[] extras) {
        super(backendName, priority, extras);
    }
}
