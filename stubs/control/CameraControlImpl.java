// Stand-in for camera-pipe-integration's Camera2CameraControlCompat: two pending completion signals
// guarded by lock, and the session its Camera2 interop options were last applied to.
package control;

import cameracore.SessionState;
import kotlinx.coroutines.CompletableDeferred;

public class CameraControlImpl {
    public final Object lock = new Object();
    public CompletableDeferred<Object> firstCompleter;
    public CompletableDeferred<Object> secondCompleter;
    public SessionState appliedTo;

    /** Applies the pending options to the session; no camera runs here, so it only records the session. */
    public void apply(SessionState session, boolean cancelPrevious) {
        synchronized (lock) {
            appliedTo = session;
        }
    }
}
