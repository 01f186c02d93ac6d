// Stand-in for the webview plugin's Pigeon instance manager: keeps the instances the Dart side
// created, by identifier.
package proxy;

import java.util.HashMap;
import java.util.Map;

public class InstanceManager {
    public final Map<Long, Object> instances = new HashMap<>();

    /** Registers an instance the Dart side created; an identifier is given out only once. */
    public void addDartCreatedInstance(long identifier, Object instance) {
        if (instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Identifier has already been added: " + identifier);
        }
        instances.put(identifier, instance);
    }
}
