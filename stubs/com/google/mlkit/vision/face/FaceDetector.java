// Stand-in for ML Kit's FaceDetector client. The detection library is not available here: the client only keeps its options and whether it was closed.
package com.google.mlkit.vision.face;

import java.io.Closeable;

public final class FaceDetector implements Closeable {
    public final FaceDetectorOptions options;
    public boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    @Override
    public void close() {
        closed = true;
    }
}
