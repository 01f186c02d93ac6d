// Stand-in for webview_flutter's PigeonApiJavaScriptChannel: its registrar.
package app.webview;

import io.flutter.plugins.webviewflutter.ProxyApiRegistrar;

public class ChannelRegistry {
    public final ProxyApiRegistrar host;

    public ChannelRegistry(ProxyApiRegistrar host) {
        this.host = host;
    }
}
