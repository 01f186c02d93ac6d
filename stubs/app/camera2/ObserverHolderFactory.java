// Stand-in for CameraX's ImageInfo of a re-wrapped image, built from its metadata. The metadata
// carries no rotation, so the rotation is 0.
package app.camera2;

import android.graphics.Matrix;

import camerax.FrameInfo;

import imaging.ImageMetadata;

public final class ObserverHolderFactory implements FrameInfo {
    public final ImageMetadata metadata;

    public ObserverHolderFactory(ImageMetadata metadata) {
        this.metadata = metadata;
    }

    public Matrix getSensorToBufferMatrix() {
        return metadata.sensorToBufferMatrix;
    }

    @Override
    public int getRotationDegrees() {
        return 0;
    }
}
