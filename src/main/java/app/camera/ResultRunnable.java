package app.camera;

import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.UnsafeWrapper;
import androidx.camera.camera2.pipe.RequestFailure;

/**
 * Kind 0 reports onComplete and needs callback to be a FrameInfo. Any other kind reports
 * onFailed and needs a RequestFailure. A wrong type fails with ClassCastException when run, not
 * when constructed.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Request.Listener target;
    public final RequestMetadata config;
    public final long time;
    public final UnsafeWrapper callback;


    public ResultRunnable(Request.Listener listener, RequestMetadata config, long ms, UnsafeWrapper callback,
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
                target.onComplete(config, time, (FrameInfo) callback);
                return;
            default:
                target.onFailed(config, time, (RequestFailure) callback);
        }
    }
}
