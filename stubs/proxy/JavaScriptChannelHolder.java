// Stand-in for webview_flutter's JavaScriptChannel: a named channel created by the Dart side.
package proxy;

public class JavaScriptChannelHolder {
    public final String channelName;
    public final ChannelRegistry api;

    public JavaScriptChannelHolder(String channelName, ChannelRegistry api) {
        this.channelName = channelName;
        this.api = api;
    }
}
