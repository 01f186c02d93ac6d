// Stand-in for CameraX's CameraCaptureSessionCompat, for its CaptureCallbackExecutorWrapper: holds
// the callback the camera's events go to.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

import app.camera2.CaptureSequenceHolder;

public final class CameraCaptureSessionCompat {
    private CameraCaptureSessionCompat() {
    }

    public static class CaptureCallbackExecutorWrapper extends CaptureSequenceHolder {
        public final CameraCaptureSession.CaptureCallback callback;

        public CaptureCallbackExecutorWrapper(CameraCaptureSession.CaptureCallback callback) {
            this.callback = callback;
        }
    }
}
