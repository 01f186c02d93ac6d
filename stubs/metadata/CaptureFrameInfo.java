// Stand-in for camera-pipe-integration's CameraCaptureResultImageInfo: image info that carries the
// capture result of the frame.
package metadata;

import androidx.camera.core.impl.CameraCaptureResult;
import camerax.FrameInfo;

public class CaptureFrameInfo implements FrameInfo {
    public final CameraCaptureResult captureResult;
    public final int rotationDegrees;

    public CaptureFrameInfo(CameraCaptureResult captureResult, int rotationDegrees) {
        this.captureResult = captureResult;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
