// Stand-in for a webview Pigeon API class as its host constructors reach it: the instance manager
// through its registrar (`manager.target`); the same API as PigeonApiJavaScriptChannel (its base,
// which holds the registrar as `pigeonRegistrar`).
package proxy;

import io.flutter.plugins.webviewflutter.PigeonApiJavaScriptChannel;
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar;

public class ChannelRegistry extends PigeonApiJavaScriptChannel {
    public final Registrar manager;

    public ChannelRegistry(ProxyApiRegistrar host) {
        super(host);
        this.manager = new Registrar(host.instanceManager);
    }

    /** The Pigeon proxy-API registrar, holding the instance manager. */
    public static final class Registrar {
        public final Object target;

        public Registrar(Object instanceManager) {
            this.target = instanceManager;
        }
    }
}
