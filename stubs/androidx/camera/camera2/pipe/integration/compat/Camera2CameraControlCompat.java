// Stand-in for camera-pipe-integration's Camera2CameraControlCompat: two pending completion signals
// guarded by lock, and the session its Camera2 interop options were last applied to.
package androidx.camera.camera2.pipe.integration.compat;

import androidx.camera.camera2.pipe.integration.impl.UseCaseCameraRequestControl;
import kotlinx.coroutines.CompletableDeferred;

public class Camera2CameraControlCompat {
    public final Object lock = new Object();
    public CompletableDeferred<Object> firstCompleter;
    public CompletableDeferred<Object> secondCompleter;
    public UseCaseCameraRequestControl appliedTo;

    /** Applies the pending options to the session; no camera runs here, so it only records the session. */
    public void applyAsync(UseCaseCameraRequestControl session, boolean cancelPrevious) {
        synchronized (lock) {
            appliedTo = session;
        }
    }
}
