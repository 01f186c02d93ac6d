// Stand-in for the webview object that a Pigeon constructor with the identifier alone creates.
package proxy;

public class RemoveCallback {
    public final ChannelRegistry api;

    public RemoveCallback(ChannelRegistry api) {
        this.api = api;
    }
}
