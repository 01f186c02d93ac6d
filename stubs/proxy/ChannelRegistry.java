// Stand-in for a webview Pigeon API class: it reaches the instance manager through its registrar
// (`manager.target`).
package proxy;

public class ChannelRegistry {
    public final Registrar manager;

    public ChannelRegistry(InstanceManager instanceManager) {
        this.manager = new Registrar(instanceManager);
    }

    /** The Pigeon proxy-API registrar, holding the instance manager. */
    public static final class Registrar {
        public final Object target;

        public Registrar(InstanceManager instanceManager) {
            this.target = instanceManager;
        }
    }
}
