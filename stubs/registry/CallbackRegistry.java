// Stand-in for CameraX's ProcessCameraProvider as its init transform sees it: it keeps the CameraX instance and the application context once initialised.
package registry;

import android.content.Context;

import androidx.camera.core.CameraX;

public class CallbackRegistry {
    public CameraX cameraX;
    public Context context;

    public void register(CameraX cameraX, Context context) {
        this.cameraX = cameraX;
        this.context = context;
    }
}
