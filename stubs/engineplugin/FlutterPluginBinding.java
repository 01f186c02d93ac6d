// Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding.
package engineplugin;

import android.content.Context;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.common.BinaryMessenger;

public final class FlutterPluginBinding {
    public final Context applicationContext;
    public final BinaryMessenger binaryMessenger;
    public final FlutterRenderer textureRegistry;

    public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger, FlutterRenderer textureRegistry) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
        this.textureRegistry = textureRegistry;
    }
}
