// Stand-in for webview_flutter's JavaScriptChannel as its Pigeon constructor makes it: a named
// channel created by the Dart side (JavaScriptChannel, its base, posts its messages).
package proxy;

public class JavaScriptChannelHolder extends io.flutter.plugins.webviewflutter.JavaScriptChannel {
    public final String channelName;

    public JavaScriptChannelHolder(String channelName, ChannelRegistry api) {
        super(api);
        this.channelName = channelName;
    }
}
