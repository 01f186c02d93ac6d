// Stand-in for camera-pipe's Request: the streams a capture goes to, with its parameters, extras,
// listeners and template.
package androidx.camera.camera2.pipe;

import java.util.List;

import results.FrameRef;

public final class Request {
    /** The int is Kotlin's default-argument mask of the constructor call; it selects nothing here. */
    public Request(List streams, Object parameters, Object extras, Object listeners, Object template, int defaultsMask) {
    }

    /** camera-pipe's Request.Listener: told of a capture request's progress, frame by frame. */
    public interface Listener {
        void onSubmitted(RequestMetadata request);

        void onAborted(RequestMetadata request);

        void onSequenceCompleted(RequestMetadata request);

        void onStarted(RequestMetadata request, long frameNumber, FrameRef frame);

        void onBufferLost(RequestMetadata request, long frameNumber, FrameRef frame);

        void onComplete(RequestMetadata request, long frameNumber, FrameInfo result);

        void onFailed(RequestMetadata request, long frameNumber, RequestFailure failure);
    }
}
