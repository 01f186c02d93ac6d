// Stand-in for webview_flutter's JavaScriptChannel as its Pigeon constructor makes it: a named
// channel created by the Dart side (app.webview.JavaScriptChannelHolder, its base, posts its messages).
package proxy;

public class JavaScriptChannelHolder extends app.webview.JavaScriptChannelHolder {
    public final String channelName;

    public JavaScriptChannelHolder(String channelName, ChannelRegistry api) {
        super(api);
        this.channelName = channelName;
    }
}
