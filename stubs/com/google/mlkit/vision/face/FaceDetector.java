// Stand-in for ML Kit's FaceDetector client: a Detector of Face.
package com.google.mlkit.vision.face;

import com.google.mlkit.vision.interfaces.Detector;

public final class FaceDetector extends Detector<Face> {
}
