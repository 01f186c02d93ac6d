// Stand-in for CameraX's LifecycleCameraRepository as its lifecycle observer drives it: the
// lifecycle owners whose cameras are active, and those unregistered.
package camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashSet;
import java.util.Set;

public class CameraLifecycleManager {
    public final Set<LifecycleOwner> activeOwners = new LinkedHashSet<>();
    public final Set<LifecycleOwner> unregisteredOwners = new LinkedHashSet<>();

    public synchronized void activateOwner(LifecycleOwner owner) {
        activeOwners.add(owner);
    }

    public synchronized void deactivateOwner(LifecycleOwner owner) {
        activeOwners.remove(owner);
    }

    public synchronized void unregisterOwner(LifecycleOwner owner) {
        activeOwners.remove(owner);
        unregisteredOwners.add(owner);
    }
}
