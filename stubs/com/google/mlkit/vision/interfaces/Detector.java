// Stand-in for ML Kit's Detector, the client type FaceDetector and FaceMeshDetector share. The detection
// library is not available here: process answers with what a caller put in `faces`; a closed detector fails.
package com.google.mlkit.vision.interfaces;

import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.Task;

public abstract class Detector<T> implements Closeable {
    private boolean closed;
    /** What the detector finds in the next images. */
    public volatile List<T> faces = new ArrayList<>();

    @Override
    public void close() {
        closed = true;
    }

    /** A task completed with the faces found in the image; a closed detector fails it. */
    public Task process(InputImage image) {
        Task task = new Task();
        if (closed) {
            task.setException(new IllegalStateException("the detector is closed"));
        } else {
            task.setResult(new ArrayList<>(faces));
        }
        return task;
    }
}
