package sinks;

import app.camera.TaskRunnable;
import app.facetracking.FaceCapabilityPlugin;

import java.util.Map;

/**
 * The face tracker's event callback: each event map is handed to the plugin on its main thread
 * (TaskRunnable kind 26), which sends it to the Dart listener if one is still there.
 */
public final class EventSink {
    public final FaceCapabilityPlugin plugin;

    public EventSink(FaceCapabilityPlugin plugin) {
        this.plugin = plugin;
    }

    public void send(Map event) {
        plugin.mainHandler.post(new TaskRunnable(26, plugin, event));
    }
}
