// Stand-in for CameraX's capture-callback executor wrapper: the wrapped capture callback.
package app.presence;

import android.hardware.camera2.CameraCaptureSession;

import app.camera2.CaptureSequenceHolder;

public class CaptureProgressHolder extends CaptureSequenceHolder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureProgressHolder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
