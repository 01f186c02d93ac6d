// Stand-in for webview_flutter's Pigeon instance manager: the native instances known to Dart.
package io.flutter.plugins.webviewflutter;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class AndroidWebkitLibraryPigeonInstanceManager {
    public final Set<Object> instances = Collections.newSetFromMap(new IdentityHashMap<>());

    public boolean containsInstance(Object instance) {
        return instances.contains(instance);
    }
}
