// Stand-in for CameraX's immutable image metadata: the capture's target, its tags and the
// sensor-to-buffer transform.
package imaging;

import android.graphics.Matrix;

import app.camera2.ConfigSnapshots;

public final class ImageMetadata {
    public final Matrix sensorToBufferMatrix;

    public ImageMetadata(Object target, ConfigSnapshots tags, Matrix sensorToBufferMatrix) {
        this.sensorToBufferMatrix = sensorToBufferMatrix;
    }
}
