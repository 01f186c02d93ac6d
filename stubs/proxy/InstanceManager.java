// Stand-in for the webview plugin's Pigeon instance manager as its host constructors call it: keeps
// the instances the Dart side created, by identifier. The same manager that
// AndroidWebkitLibraryPigeonInstanceManager (its base) answers containsInstance for.
package proxy;

import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager;

import java.util.HashMap;
import java.util.Map;

public class InstanceManager extends AndroidWebkitLibraryPigeonInstanceManager {
    public final Map<Long, Object> byIdentifier = new HashMap<>();

    /** Registers an instance the Dart side created; an identifier is given out only once. */
    public void addDartCreatedInstance(long identifier, Object instance) {
        if (byIdentifier.containsKey(identifier)) {
            throw new IllegalArgumentException("Identifier has already been added: " + identifier);
        }
        byIdentifier.put(identifier, instance);
        instances.add(instance);
    }
}
