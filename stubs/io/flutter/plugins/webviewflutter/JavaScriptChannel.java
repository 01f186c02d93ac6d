// Stand-in for webview_flutter's JavaScriptChannel: its Pigeon API.
package io.flutter.plugins.webviewflutter;

public class JavaScriptChannel {
    public final PigeonApiJavaScriptChannel api;

    public JavaScriptChannel(PigeonApiJavaScriptChannel api) {
        this.api = api;
    }
}
