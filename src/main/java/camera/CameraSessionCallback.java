/*
 * Binds a camera control to the current request control and keeps it registered as a request
 * listener while the mode is active. setMode stores the new request control and, when it is
 * non-null, re-registers the camera control on the combo listener using the sequential executor
 * and then applies it; reset cancels any pending completers under the control's lock and
 * unregisters the listener.
 */
package camera;

import androidx.camera.camera2.pipe.integration.impl.ComboRequestListener;
import androidx.camera.camera2.pipe.integration.impl.UseCaseCameraRequestControl;
import androidx.camera.camera2.pipe.integration.impl.UseCaseThreads;
import app.camera.TorchControl;

import androidx.camera.camera2.pipe.integration.compat.Camera2CameraControlCompat;

import androidx.camera.core.CameraControl.OperationCanceledException;

import kotlinx.coroutines.CompletableDeferred;

public final class CameraSessionCallback implements TorchControl {
    public final UseCaseThreads threads;
    public final Camera2CameraControlCompat cameraControl;
    /**
     * Not final: each setMode call replaces it, and a null value clears it without touching the
     * listener registration.
     */
    public UseCaseCameraRequestControl requestControl;
    public final ComboRequestListener requestListener;

    public CameraSessionCallback(final Camera2CameraControlCompat cameraControl, final UseCaseThreads threads, final ComboRequestListener requestListener) {
        this.cameraControl = cameraControl;
        this.threads = threads;
        this.requestListener = requestListener;
    }

    @Override
    public final void setMode(final UseCaseCameraRequestControl requestControl) {
        this.requestControl = requestControl;
        if (requestControl != null) {
            final ComboRequestListener requestListener = this.requestListener;
            final Camera2CameraControlCompat cameraControl = this.cameraControl;
            // Removing first keeps a repeated setMode from registering the same camera control
            // twice.
            requestListener.removeListener(cameraControl);
            requestListener.addListener(cameraControl, threads.sequentialExecutor);
            // Applied only after the listener is in place on the sequential executor.
            cameraControl.applyAsync(requestControl, false);
        }
    }

    @Override
    public final void reset() {
        final Camera2CameraControlCompat cameraControl = this.cameraControl;
        // Both completers are read and cleared under the control's lock, so each one is completed
        // at most once.
        synchronized (cameraControl.lock) {
            final CompletableDeferred<Object> first = cameraControl.firstCompleter;
            if (first != null) {
                // Cleared before completing, so later code under the lock sees no pending
                // completer.
                cameraControl.firstCompleter = null;
                first.completeExceptionally(new OperationCanceledException("The camera control has became inactive.", 1));
            }
            final CompletableDeferred<Object> second = cameraControl.secondCompleter;
            if (second != null) {
                cameraControl.secondCompleter = null;
                second.completeExceptionally(new OperationCanceledException("The camera control has became inactive.", 1));
            }
        }
        // Unregistered outside the lock, after any pending completers have been cancelled.
        requestListener.removeListener(cameraControl);
    }
}
