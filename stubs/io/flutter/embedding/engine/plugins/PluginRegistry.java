// Stand-in for Flutter's PluginRegistry (io.flutter.embedding.engine.plugins): what
// FlutterEngine.getPlugins() returns.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);

    void removeAll();
}
