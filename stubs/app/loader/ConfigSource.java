// Stand-in for Flutter's FlutterLoader: initialisation and the app bundle path. No Dart runs here.
package app.loader;

import android.content.Context;

public class ConfigSource {
    public boolean initialized;
    public Settings settings;

    public void startInitialization(Context context) {
        if (!initialized) {
            settings = new Settings("flutter_assets");
            initialized = true;
        }
    }

    public void ensureInitialized(Context context, Object args) {
        if (!initialized) {
            throw new IllegalStateException("ensureInitialized must be called after startInitialization");
        }
    }

    /** FlutterApplicationInfo: where the Dart bundle is. */
    public static class Settings {
        public final String bundlePath;

        public Settings(String bundlePath) {
            this.bundlePath = bundlePath;
        }
    }
}
