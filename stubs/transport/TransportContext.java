// Stand-in for datatransport's TransportContext under the name the uploader uses: the same class
// as eventdata.TransportInfo (its base, which holds the fields), with its builder.
package transport;

import builders.ContextBuilder;
import eventdata.TransportInfo;

import priorities.Priority;

public class TransportContext extends TransportInfo {
    public TransportContext(String backendName, Priority priority, byte[] extras) {
        super(backendName, extras, priority);
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
