// Stand-in for camera-pipe-integration's CameraCaptureResultImageInfo: image info that carries the
// capture result of the frame.
package metadata;

import app.camera2.ConfigHolder;
import androidx.camera.core.ImageInfo;

public class CaptureFrameInfo implements ImageInfo {
    public final ConfigHolder captureResult;
    public final int rotationDegrees;

    public CaptureFrameInfo(ConfigHolder captureResult, int rotationDegrees) {
        this.captureResult = captureResult;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
