// Stand-in for FlutterEngine: its Dart executor and messenger, plugin registry, lifecycle
// listeners, platform-view controllers and restoration state. No Dart or renderer runs here.
package engine;

import android.content.Context;

import app.channel2.RestorationState;
import app.plugins.PluginSet;

import java.util.HashSet;

public class EngineHolder {
    public final Context context;
    public final DartExecutor dartExecutor = new DartExecutor();
    public final HashSet<ReleaseOperations> listeners = new HashSet<>();
    public final io.flutter.plugin.platform.p_2 viewsController;
    public final io.flutter.plugin.platform.o_2 viewsController2 = new io.flutter.plugin.platform.o_2();
    public final RestorationState restorationState;
    public final PluginSet plugins;
    public boolean destroyed;

    public EngineHolder(Context context) {
        this(context, null, new io.flutter.plugin.platform.p_2(), true, false);
    }

    public EngineHolder(Context context, String[] dartArgs, io.flutter.plugin.platform.p_2 platformViewsController,
                        boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.viewsController = platformViewsController;
        this.restorationState = new RestorationState(waitForRestorationData);
        this.plugins = new PluginSet(this);
    }

    /** Detaches every plugin, tells the listeners the engine goes away, and stops the engine. */
    public void destroy() {
        for (ReleaseOperations listener : new HashSet<>(listeners)) {
            listener.release();
        }
        plugins.removeAll();
        destroyed = true;
    }
}
