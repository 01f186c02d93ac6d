// Stand-in for ML Kit's FaceMeshDetector client. The detection library is not available here: the client only keeps its options and whether it was closed.
package com.google.mlkit.vision.facemesh;

import java.io.Closeable;

public final class FaceMeshDetector implements Closeable {
    public final FaceMeshDetectorOptions options;
    public boolean closed;

    FaceMeshDetector(FaceMeshDetectorOptions options) {
        this.options = options;
    }

    @Override
    public void close() {
        closed = true;
    }
}
