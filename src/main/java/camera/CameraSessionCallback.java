package camera;

import cameracore.ControlRegistry;
import cameracore.SessionState;
import cameracore.ThreadGuard;
import app.camera.TorchControl;

import control.CameraControlImpl;

import errors.CanceledOperationException;

import jobs.DeferredJob;

public final class CameraSessionCallback implements TorchControl {
    public final ThreadGuard config;
    public final CameraControlImpl cameraControl;
    public SessionState callback;
    public final ControlRegistry cameraController;

    public CameraSessionCallback(final CameraControlImpl cameraControl, final ThreadGuard config, final ControlRegistry cameraController) {
        this.cameraControl = cameraControl;
        this.config = config;
        this.cameraController = cameraController;
    }

    /**
     * Unregistering first keeps the control from being registered twice. A null state is only
     * stored and leaves the registration as it is.
     */
    @Override
    public final void setMode(final SessionState sessionState) {
        this.callback = sessionState;
        if (sessionState != null) {
            final ControlRegistry cameraController = this.cameraController;
            final CameraControlImpl cameraControl = this.cameraControl;
            cameraController.unregister(cameraControl);
            cameraController.register(cameraControl, config.executor);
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
            final DeferredJob first = cameraControl.firstCompleter;
            if (first != null) {
                cameraControl.firstCompleter = null;
                first.fail(new CanceledOperationException("The camera control has became inactive.", 1));
            }
            final DeferredJob second = cameraControl.secondCompleter;
            if (second != null) {
                cameraControl.secondCompleter = null;
                second.fail(new CanceledOperationException("The camera control has became inactive.", 1));
            }
        }
        cameraController.unregister(cameraControl);
    }
}
