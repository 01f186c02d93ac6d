// Stand-in for CameraX's CameraCaptureResultImageInfo, as camera-pipe-integration's ZSL buffer reads it: image
// info that carries the capture result of the frame.
package androidx.camera.core.internal;

import app.camera2.ConfigHolder;
import camerax.FrameInfo;

public class CameraCaptureResultImageInfo implements FrameInfo {
    public final ConfigHolder captureResult;
    public final int rotationDegrees;

    public CameraCaptureResultImageInfo(ConfigHolder captureResult, int rotationDegrees) {
        this.captureResult = captureResult;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
