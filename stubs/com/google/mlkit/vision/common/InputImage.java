// Stand-in for ML Kit's InputImage: the camera image a detector runs on and its rotation.
package com.google.mlkit.vision.common;

import android.media.Image;

public final class InputImage {
    public final Image mediaImage;
    public final int rotationDegrees;

    private InputImage(Image mediaImage, int rotationDegrees) {
        this.mediaImage = mediaImage;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image, rotationDegrees);
    }
}
