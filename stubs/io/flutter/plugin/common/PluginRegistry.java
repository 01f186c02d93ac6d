// Stand-in for Flutter's PluginRegistry, for its listener interfaces.
package io.flutter.plugin.common;

public interface PluginRegistry {
    /** Flutter's PluginRegistry.RequestPermissionsResultListener. */
    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /** Flutter's PluginRegistry.ActivityResultListener, an interface of ValueAdapter; ValueAdapter has no methods, so it declares none. */
    interface ActivityResultListener {
    }
}
