package camera;

import cameracore.ControlRegistry;
import cameracore.SessionState;
import cameracore.ThreadGuard;
import app.camera.TorchControl;

import control.CameraControlImpl;

import androidx.camera.core.CameraControl.OperationCanceledException;

import kotlinx.coroutines.CompletableDeferred;

public final class CameraSessionCallback implements TorchControl {
    public final ThreadGuard threads;
    public final CameraControlImpl cameraControl;
    public SessionState sessionState;
    public final ControlRegistry controlRegistry;

    public CameraSessionCallback(final CameraControlImpl cameraControl, final ThreadGuard threads, final ControlRegistry controlRegistry) {
        this.cameraControl = cameraControl;
        this.threads = threads;
        this.controlRegistry = controlRegistry;
    }

    /**
     * Unregistering first keeps the control from being registered twice. A null state is only
     * stored and leaves the registration as it is.
     */
    @Override
    public final void setMode(final SessionState sessionState) {
        this.sessionState = sessionState;
        if (sessionState != null) {
            final ControlRegistry controlRegistry = this.controlRegistry;
            final CameraControlImpl cameraControl = this.cameraControl;
            controlRegistry.unregister(cameraControl);
            controlRegistry.register(cameraControl, threads.executor);
            cameraControl.apply(sessionState, false);
        }
    }

    /**
     * Each field is cleared before its job is failed, so a job fails at most once. Unregistering
     * happens after the lock is released.
     */
    @Override
    public final void reset() {
        final CameraControlImpl cameraControl = this.cameraControl;
        synchronized (cameraControl.lock) {
            final CompletableDeferred<Object> first = cameraControl.firstCompleter;
            if (first != null) {
                cameraControl.firstCompleter = null;
                first.completeExceptionally(new OperationCanceledException("The camera control has became inactive.", 1));
            }
            final CompletableDeferred<Object> second = cameraControl.secondCompleter;
            if (second != null) {
                cameraControl.secondCompleter = null;
                second.completeExceptionally(new OperationCanceledException("The camera control has became inactive.", 1));
            }
        }
        controlRegistry.unregister(cameraControl);
    }
}
