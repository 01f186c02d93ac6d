// Stand-in for CameraX's LifecycleCameraRepository: the lifecycle cameras by key, changed under its lock.
package app.registry;

import java.util.HashMap;

public class CallbackRegistry {
    public final Object lock = new Object();
    public final HashMap<Object, Object> entries = new HashMap<>();
}
