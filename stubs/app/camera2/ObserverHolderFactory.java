// Stand-in for CameraX's ImageInfo of a re-wrapped image, built from its metadata.
package app.camera2;

import android.graphics.Matrix;

import imaging.ImageMetadata;

public final class ObserverHolderFactory {
    public final ImageMetadata metadata;

    public ObserverHolderFactory(ImageMetadata metadata) {
        this.metadata = metadata;
    }

    public Matrix getSensorToBufferMatrix() {
        return metadata.sensorToBufferMatrix;
    }
}
