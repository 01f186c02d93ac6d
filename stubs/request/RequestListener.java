// Stand-in for camera-pipe's Request.Listener: told of a capture request's progress, frame by frame.
package request;

import results.FailureResult;
import results.FrameRef;

public interface RequestListener {
    void onSubmitted(RequestInfo request);

    void onAborted(RequestInfo request);

    void onSequenceCompleted(RequestInfo request);

    void onStarted(RequestInfo request, long frameNumber, FrameRef frame);

    void onBufferLost(RequestInfo request, long frameNumber, FrameRef frame);

    void onComplete(RequestInfo request, long frameNumber, FrameResult result);

    void onFailed(RequestInfo request, long frameNumber, FailureResult failure);
}
