// Stand-in for the webview Pigeon caller of removeStrongReference: the identifier it removes.
package proxy;

public class InstanceIdHolder {
    public final long identifier;

    public InstanceIdHolder(long identifier) {
        this.identifier = identifier;
    }
}
