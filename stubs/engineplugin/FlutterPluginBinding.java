// Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding.
package engineplugin;

import android.content.Context;

import io.flutter.embedding.engine.renderer.n_2;
import messaging.BinaryMessenger;

public final class FlutterPluginBinding {
    public final Context applicationContext;
    public final BinaryMessenger binaryMessenger;
    public final n_2 textureRegistry;

    public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger, n_2 textureRegistry) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
        this.textureRegistry = textureRegistry;
    }
}
