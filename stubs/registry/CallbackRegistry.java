// Stand-in for CameraX's ProcessCameraProvider as its init transform sees it: it keeps the CameraX instance and the application context once initialised.
package registry;

import android.content.Context;

import capture.CameraSession;

public class CallbackRegistry {
    public CameraSession cameraX;
    public Context context;

    public void register(CameraSession cameraX, Context context) {
        this.cameraX = cameraX;
        this.context = context;
    }
}
