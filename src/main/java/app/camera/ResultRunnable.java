package app.camera;

import request.FrameResult;
import request.RequestInfo;
import request.RequestListener;
import request.ResultData;
import results.FailureResult;

/**
 * Kind 0 reports onComplete and needs callback to be a FrameResult. Any other kind reports
 * onFailed and needs a FailureResult. A wrong type fails with ClassCastException when run, not
 * when constructed.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final RequestListener target;
    public final RequestInfo config;
    public final long time;
    public final ResultData callback;


    public ResultRunnable(RequestListener listener, RequestInfo config, long ms, ResultData callback,
                          int kind) {
        this.kind = kind;
        this.target = listener;
        this.config = config;
        this.time = ms;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.onComplete(config, time, (FrameResult) callback);
                return;
            default:
                target.onFailed(config, time, (FailureResult) callback);
        }
    }
}
