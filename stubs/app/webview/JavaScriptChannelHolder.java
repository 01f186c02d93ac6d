// Stand-in for webview_flutter's JavaScriptChannel: its Pigeon API.
package app.webview;

import io.flutter.plugins.webviewflutter.PigeonApiJavaScriptChannel;

public class JavaScriptChannelHolder {
    public final PigeonApiJavaScriptChannel api;

    public JavaScriptChannelHolder(PigeonApiJavaScriptChannel api) {
        this.api = api;
    }
}
