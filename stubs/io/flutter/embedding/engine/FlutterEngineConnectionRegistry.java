// Stand-in for Flutter's engine plugin registry (FlutterEngineConnectionRegistry): attaches each
// added plugin to the engine and, for ActivityAware plugins, to the attached activity.
package io.flutter.embedding.engine;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.util.ArrayList;
import java.util.List;

public final class FlutterEngineConnectionRegistry implements PluginRegistry {
    public final List<FlutterPlugin> plugins = new ArrayList<>();
    public final FlutterPluginBinding pluginBinding;
    public ActivityPluginBinding activityPluginBinding;

    public FlutterEngineConnectionRegistry(FlutterEngine engine) {
        this.pluginBinding = new FlutterPluginBinding(engine.context, engine.dartExecutor.binaryMessenger, new FlutterRenderer());
    }

    @Override
    public void add(FlutterPlugin plugin) {
        for (FlutterPlugin existing : plugins) {
            if (existing.getClass() == plugin.getClass()) {
                return;
            }
        }
        plugins.add(plugin);
        plugin.onAttachedToEngine(pluginBinding);
        // Only ActivityAware is handled here; Flutter's registry also attaches ServiceAware,
        // BroadcastReceiverAware and ContentProviderAware plugins to their components.
        if (activityPluginBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityPluginBinding);
        }
    }

    public void attachToActivity(Activity activity) {
        detachFromActivity();
        activityPluginBinding = new ActivityPluginBinding(activity);
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityPluginBinding);
            }
        }
    }

    /**
     * This is always a full detach; unlike Flutter, it never calls
     * onDetachedFromActivityForConfigChanges or onReattachedToActivityForConfigChanges across
     * configuration changes.
     */
    public void detachFromActivity() {
        if (activityPluginBinding == null) {
            return;
        }
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activityPluginBinding = null;
    }

    @Override
    public void removeAll() {
        detachFromActivity();
        for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
            plugin.onDetachedFromEngine(pluginBinding);
        }
        plugins.clear();
    }
}
