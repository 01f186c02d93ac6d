// Stand-in for camera-pipe-integration's ComboRequestListener: the camera controls it forwards
// capture events to, each with the executor to call it on.
package androidx.camera.camera2.pipe.integration.impl;

import androidx.camera.camera2.pipe.integration.compat.Camera2CameraControlCompat;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ComboRequestListener {
    public final Map<Camera2CameraControlCompat, Executor> listeners = new LinkedHashMap<>();

    public synchronized void addListener(Camera2CameraControlCompat control, Executor executor) {
        listeners.put(control, executor);
    }

    public synchronized void removeListener(Camera2CameraControlCompat control) {
        listeners.remove(control);
    }
}
