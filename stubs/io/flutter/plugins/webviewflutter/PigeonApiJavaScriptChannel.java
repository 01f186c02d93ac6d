// Stand-in for webview_flutter's PigeonApiJavaScriptChannel: its registrar.
package io.flutter.plugins.webviewflutter;

public class PigeonApiJavaScriptChannel {
    public final ProxyApiRegistrar pigeonRegistrar;

    public PigeonApiJavaScriptChannel(ProxyApiRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }
}
