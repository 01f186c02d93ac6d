// Stand-in for webview_flutter's Pigeon ProxyApiRegistrar: instance manager, messenger and codec.
package io.flutter.plugins.webviewflutter;

public class ProxyApiRegistrar {
    public final Object instanceManager;
    public final Object binaryMessenger;
    private final AndroidWebkitLibraryPigeonProxyApiBaseCodec codec = new AndroidWebkitLibraryPigeonProxyApiBaseCodec();

    public ProxyApiRegistrar(Object instanceManager, Object binaryMessenger) {
        this.instanceManager = instanceManager;
        this.binaryMessenger = binaryMessenger;
    }

    public AndroidWebkitLibraryPigeonProxyApiBaseCodec getCodec() {
        return codec;
    }
}
