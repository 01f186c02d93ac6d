// Stand-in for a webview Pigeon API caller that sends pigeon_newInstance for one wrapped value.
package proxy;

public class ChannelWrapper {
    public final Object value;

    public ChannelWrapper(Object value) {
        this.value = value;
    }
}
