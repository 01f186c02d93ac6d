// Stand-in for ML Kit's FaceMeshDetection: gives a face mesh detector client for the options.
package com.google.mlkit.vision.facemesh;

public final class FaceMeshDetection {
    private FaceMeshDetection() {
    }

    public static FaceMeshDetector getClient(FaceMeshDetectorOptions options) {
        return new FaceMeshDetector(options);
    }
}
