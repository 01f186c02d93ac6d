// Stand-in for the CameraX instance as its init resolver reads it: the executor CameraX runs on.
package cameraimpl;

import java.util.concurrent.Executor;

public class CameraSession {
    public final Executor executor;

    public CameraSession(Executor executor) {
        this.executor = executor;
    }
}
