// Stand-in for ML Kit's FaceMeshDetection: gives a face mesh detector client for the options, or fails as on a device where the face-mesh module cannot load (`moduleMissing`, set only by a test).
package com.google.mlkit.vision.facemesh;

public final class FaceMeshDetection {
    private FaceMeshDetection() {
    }

    /** True plays a device where the face-mesh module cannot be loaded. */
    public static boolean moduleMissing;

    public static FaceMeshDetector getClient(FaceMeshDetectorOptions options) {
        if (moduleMissing) {
            throw new IllegalStateException("the face mesh module is not available");
        }
        return new FaceMeshDetector();
    }
}
