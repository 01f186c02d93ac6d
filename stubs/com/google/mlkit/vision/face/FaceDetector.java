// Stand-in for ML Kit's FaceDetector client. The detection library is not available here: it keeps its options and whether it was closed, and process answers with the faces a caller put in `faces`.
package com.google.mlkit.vision.face;

import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import tasks.PendingTask;

public final class FaceDetector implements Closeable {
    public final FaceDetectorOptions options;
    public boolean closed;
    /** What the detector finds in the next images. */
    public volatile List<Face> faces = new ArrayList<>();

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    @Override
    public void close() {
        closed = true;
    }

    /** A task completed with the faces found in the image; a closed detector fails it. */
    public PendingTask process(InputImage image) {
        PendingTask task = new PendingTask();
        if (closed) {
            task.setException(new IllegalStateException("the detector is closed"));
        } else {
            task.setResult(new ArrayList<>(faces));
        }
        return task;
    }
}
