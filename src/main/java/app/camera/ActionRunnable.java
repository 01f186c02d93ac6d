/*
 * Defers one Request.Listener callback so it can run later. The constructor stores the listener,
 * the metadata and the kind. run() forwards the metadata to onSubmitted for kind 0, onAborted for
 * kind 1, and onSequenceCompleted for any other kind.
 */
package app.camera;

import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.camera2.pipe.Request;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Request.Listener target;
    public final RequestMetadata arg;


    public ActionRunnable(Request.Listener listener, RequestMetadata info, int kind) {
        this.kind = kind;
        this.target = listener;
        this.arg = info;
    }

    @Override
    public final void run() {
        // A kind such as 2 or -1 falls through to onSequenceCompleted, not an error.
        switch (kind) {
            case 0:
                target.onSubmitted(arg);
                return;
            case 1:
                target.onAborted(arg);
                return;
            default:
                target.onSequenceCompleted(arg);
        }
    }
}
