// Stand-in for the webview object that a Pigeon constructor with the identifier alone creates.
package proxy;

public class RemoveCallback {
    public RemoveCallback(ChannelRegistry api) {
    }
}
