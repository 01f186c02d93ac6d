// Stand-in for Flutter's engine plugin registry (FlutterEngineConnectionRegistry): attaches each
// added plugin to the engine and, for ActivityAware plugins, to the attached activity.
package app.plugins;

import android.app.Activity;

import activityplugin.ActivityAware;
import activityplugin.ActivityPluginBinding;
import io.flutter.embedding.engine.FlutterEngine;
import engineplugin.FlutterPlugin;
import engineplugin.FlutterPluginBinding;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.util.ArrayList;
import java.util.List;

public final class PluginSet {
    public final List<FlutterPlugin> plugins = new ArrayList<>();
    public final FlutterPluginBinding binding;
    public ActivityPluginBinding activityBinding;

    public PluginSet(FlutterEngine engine) {
        this.binding = new FlutterPluginBinding(engine.context, engine.dartExecutor.binaryMessenger, new FlutterRenderer());
    }

    public void add(FlutterPlugin plugin) {
        for (FlutterPlugin existing : plugins) {
            if (existing.getClass() == plugin.getClass()) {
                return;
            }
        }
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public void attachToActivity(Activity activity) {
        detachFromActivity();
        activityBinding = new ActivityPluginBinding(activity);
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activityBinding = null;
    }

    public void removeAll() {
        detachFromActivity();
        for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
    }
}
