// Stand-in for CameraX's ImageInfo of a re-wrapped image, built from its metadata and rotation. The metadata
// carries no rotation, so it is 0 unless the camera gives one.
package app.camera2;

import android.graphics.Matrix;

import androidx.camera.core.ImageInfo;

import imaging.ImageMetadata;

public final class ObserverHolderFactory implements ImageInfo {
    public final ImageMetadata metadata;
    public final int rotationDegrees;

    public ObserverHolderFactory(ImageMetadata metadata) {
        this(metadata, 0);
    }

    public ObserverHolderFactory(ImageMetadata metadata, int rotationDegrees) {
        this.metadata = metadata;
        this.rotationDegrees = rotationDegrees;
    }

    public Matrix getSensorToBufferMatrix() {
        return metadata.sensorToBufferMatrix;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
