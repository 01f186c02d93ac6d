// Stand-in for camera-pipe-integration's ComboRequestListener: the camera controls it forwards
// capture events to, each with the executor to call it on.
package cameracore;

import control.CameraControlImpl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ControlRegistry {
    public final Map<CameraControlImpl, Executor> listeners = new LinkedHashMap<>();

    public synchronized void register(CameraControlImpl control, Executor executor) {
        listeners.put(control, executor);
    }

    public synchronized void unregister(CameraControlImpl control) {
        listeners.remove(control);
    }
}
