// Stand-in for CameraX's CameraInternal: a camera device, which here has nothing to release.
package app.camera2;

import listenable.ShutdownFuture;
import ready.CompletedFutures;

public class CallbackHolder {
    public ShutdownFuture release() {
        return CompletedFutures.DONE;
    }
}
