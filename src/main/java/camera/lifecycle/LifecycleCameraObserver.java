package camera.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Forwards a lifecycle owner's start, stop and destroy events to the manager. It passes on the
 * owner given by the event, not the stored field.
 */
public final class LifecycleCameraObserver implements LifecycleObserver {
    public final LifecycleOwner lifecycleOwner;
    public final CameraLifecycleManager cameraController;

    public LifecycleCameraObserver(LifecycleOwner lifecycleOwner, CameraLifecycleManager cameraController) {
        this.lifecycleOwner = lifecycleOwner;
        this.cameraController = cameraController;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        // Destroy unregisters the owner, while start and stop only activate or deactivate it.
        this.cameraController.unregisterOwner(lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner lifecycleOwner) {
        this.cameraController.activateOwner(lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner lifecycleOwner) {
        this.cameraController.deactivateOwner(lifecycleOwner);
    }
}
