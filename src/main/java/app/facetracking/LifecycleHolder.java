/*
 * Gives FaceTracker a lifecycle it moves itself, backed by a LifecycleRegistry that this holder
 * owns.
 */
package app.facetracking;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleHolder implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
