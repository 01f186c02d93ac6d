// Stand-in for CameraX's CaptureCallback executor wrapper: holds the callback the camera's events go to.
package app.presence;

import android.hardware.camera2.CameraCaptureSession;

import app.camera2.CaptureSequenceHolder;

public class CaptureProgressHolder extends CaptureSequenceHolder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureProgressHolder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
