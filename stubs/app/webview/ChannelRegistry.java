// Stand-in for webview_flutter's PigeonApiJavaScriptChannel: its registrar.
package app.webview;

import app.pigeon.ChannelHost;

public class ChannelRegistry {
    public final ChannelHost host;

    public ChannelRegistry(ChannelHost host) {
        this.host = host;
    }
}
