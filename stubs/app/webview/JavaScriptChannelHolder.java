// Stand-in for webview_flutter's JavaScriptChannel: its Pigeon API.
package app.webview;

public class JavaScriptChannelHolder {
    public final ChannelRegistry api;

    public JavaScriptChannelHolder(ChannelRegistry api) {
        this.api = api;
    }
}
