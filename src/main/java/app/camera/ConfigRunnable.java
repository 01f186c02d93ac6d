package app.camera;

import request.RequestInfo;
import request.RequestListener;
import results.FrameRef;

/**
 * Runs one deferred listener call. Kind 0 calls onStarted, and any other kind calls onBufferLost,
 * each with the stored config, time and frame.
 */
public final class ConfigRunnable implements Runnable {
    public final int kind;
    public final RequestListener target;
    public final RequestInfo config;
    public final long time;
    public final FrameRef callback;


    /**
     * ms is passed through unchanged as the time argument.
     */
    public ConfigRunnable(RequestListener listener, RequestInfo config, long ms, FrameRef callback, int kind) {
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
                target.onStarted(config, time, callback);
                return;
            default:
                target.onBufferLost(config, time, callback);
        }
    }
}
