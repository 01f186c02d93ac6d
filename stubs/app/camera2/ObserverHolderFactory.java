// Stand-in for CameraX's ImageInfo of a re-wrapped image, built from its metadata and rotation.
package app.camera2;

import android.graphics.Matrix;

import imaging.ImageMetadata;

public final class ObserverHolderFactory {
    public final ImageMetadata metadata;
    public final int rotationDegrees;

    public ObserverHolderFactory(ImageMetadata metadata) {
        this(metadata, 0);
    }

    public ObserverHolderFactory(ImageMetadata metadata, int rotationDegrees) {
        this.metadata = metadata;
        this.rotationDegrees = rotationDegrees;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public Matrix getSensorToBufferMatrix() {
        return metadata.sensorToBufferMatrix;
    }
}
