// Stand-in for CameraX's LifecycleCameraRepository as its lifecycle observer drives it: the
// lifecycle owners whose cameras are active, and those unregistered.
package androidx.camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashSet;
import java.util.Set;

public class LifecycleCameraRepository {
    public final Set<LifecycleOwner> activeOwners = new LinkedHashSet<>();
    public final Set<LifecycleOwner> unregisteredOwners = new LinkedHashSet<>();

    public synchronized void setActive(LifecycleOwner owner) {
        activeOwners.add(owner);
    }

    public synchronized void setInactive(LifecycleOwner owner) {
        activeOwners.remove(owner);
    }

    public synchronized void unregisterLifecycle(LifecycleOwner owner) {
        activeOwners.remove(owner);
        unregisteredOwners.add(owner);
    }
}
