package app.camera;

import request.RequestInfo;
import request.RequestListener;

/**
 * Kind 0 calls onSubmitted, kind 1 calls onAborted, and any other value calls onSequenceCompleted,
 * each with the stored request info.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final RequestListener target;
    public final RequestInfo arg;


    public ActionRunnable(RequestListener listener, RequestInfo info, int kind) {
        this.kind = kind;
        this.target = listener;
        this.arg = info;
    }

    @Override
    public final void run() {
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
