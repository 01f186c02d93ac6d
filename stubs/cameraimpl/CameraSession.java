// Stand-in for the CameraX instance (a androidx.camera.core.CameraX) as its init resolver reads it: made with the executor CameraX runs on.
package cameraimpl;

import java.util.concurrent.Executor;

public class CameraSession extends androidx.camera.core.CameraX {
    public CameraSession(Executor executor) {
        this.executor = executor;
    }
}
