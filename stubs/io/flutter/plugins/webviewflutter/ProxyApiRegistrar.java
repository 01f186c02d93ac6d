// Stand-in for webview_flutter's Pigeon ProxyApiRegistrar: instance manager, messenger and codec.
package io.flutter.plugins.webviewflutter;

import app.channel.ChannelMessageCodec;

public class ProxyApiRegistrar {
    public final Object instanceManager;
    public final Object binaryMessenger;
    private final ChannelMessageCodec codec = new ChannelMessageCodec();

    public ProxyApiRegistrar(Object instanceManager, Object binaryMessenger) {
        this.instanceManager = instanceManager;
        this.binaryMessenger = binaryMessenger;
    }

    public ChannelMessageCodec getCodec() {
        return codec;
    }
}
