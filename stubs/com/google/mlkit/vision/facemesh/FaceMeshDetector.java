// Stand-in for ML Kit's FaceMeshDetector client: a Detector of FaceMesh.
package com.google.mlkit.vision.facemesh;

import com.google.mlkit.vision.interfaces.Detector;

public final class FaceMeshDetector extends Detector<FaceMesh> {
}
