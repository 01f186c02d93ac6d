/*
 * Defers one Request.Listener frame callback with its metadata, timestamp and frame reference.
 * run() calls onStarted for kind 0 and onBufferLost for every other kind, passing the three stored
 * values through unchanged.
 */
package app.camera;

import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.camera2.pipe.Request;
import results.FrameRef;

public final class ConfigRunnable implements Runnable {
    public final int kind;
    public final Request.Listener target;
    public final RequestMetadata config;
    /**
     * Passed through as given; run() does no unit conversion on it.
     */
    public final long time;
    public final FrameRef callback;


    public ConfigRunnable(Request.Listener listener, RequestMetadata config, long ms, FrameRef callback, int kind) {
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
