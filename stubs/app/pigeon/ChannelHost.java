// Stand-in for webview_flutter's Pigeon ProxyApiRegistrar: instance manager, messenger and codec.
package app.pigeon;

import app.channel.ChannelMessageCodec;

public class ChannelHost {
    public final Object instanceRegistry;
    public final Object messenger;
    private final ChannelMessageCodec codec = new ChannelMessageCodec();

    public ChannelHost(Object instanceRegistry, Object messenger) {
        this.instanceRegistry = instanceRegistry;
        this.messenger = messenger;
    }

    public ChannelMessageCodec getCodec() {
        return codec;
    }
}
