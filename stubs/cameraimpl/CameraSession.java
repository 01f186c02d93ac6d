// Stand-in for the CameraX instance (a capture.CameraSession) as its init resolver reads it: made with the executor CameraX runs on.
package cameraimpl;

import java.util.concurrent.Executor;

public class CameraSession extends capture.CameraSession {
    public CameraSession(Executor executor) {
        this.executor = executor;
    }
}
