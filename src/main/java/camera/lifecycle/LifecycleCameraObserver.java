/*
 * Forwards a lifecycle owner's start, stop and destroy events to the repository. There that owner
 * is set active, set inactive or unregistered, and the annotations bind each method to its event.
 */
package camera.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.camera.lifecycle.LifecycleCameraRepository;

public final class LifecycleCameraObserver implements LifecycleObserver {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleCameraRepository cameraController;

    public LifecycleCameraObserver(LifecycleOwner lifecycleOwner, LifecycleCameraRepository cameraController) {
        this.lifecycleOwner = lifecycleOwner;
        this.cameraController = cameraController;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        // Uses the owner passed with the event rather than the stored lifecycleOwner field.
        this.cameraController.unregisterLifecycle(lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner lifecycleOwner) {
        // Start and stop pair up, so an owner is active in the repository only between them.
        this.cameraController.setActive(lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner lifecycleOwner) {
        this.cameraController.setInactive(lifecycleOwner);
    }
}
