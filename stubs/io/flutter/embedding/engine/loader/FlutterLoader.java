// Stand-in for Flutter's FlutterLoader: initialisation and the app bundle path. No Dart runs here.
package io.flutter.embedding.engine.loader;

import android.content.Context;

/**
 * Unlike Flutter's, initialisation loads no native library, checks no thread and fixes the assets
 * directory.
 */
public class FlutterLoader {
    public boolean initialized;
    public FlutterApplicationInfo flutterApplicationInfo;

    public void startInitialization(Context applicationContext) {
        if (!initialized) {
            flutterApplicationInfo = new FlutterApplicationInfo("flutter_assets");
            initialized = true;
        }
    }

    public void ensureInitializationComplete(Context applicationContext, String[] args) {
        if (!initialized) {
            throw new IllegalStateException("ensureInitializationComplete must be called after startInitialization");
        }
    }

    public String findAppBundlePath() {
        return flutterApplicationInfo.flutterAssetsDir;
    }
}
