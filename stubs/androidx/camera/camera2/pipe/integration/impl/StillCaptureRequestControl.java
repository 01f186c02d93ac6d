// Stand-in for camera-pipe-integration's StillCaptureRequestControl: its threads' coroutine
// scope, its pending CaptureRequest, and the suspend method submitRequest(request, camera) in its
// Java form (a continuation last).
package androidx.camera.camera2.pipe.integration.impl;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public class StillCaptureRequestControl {
    public final Threads threads;

    public StillCaptureRequestControl(CoroutineScope scope) {
        this.threads = new Threads(scope);
    }

    /** The camera-pipe thread holder, as read here: the scope capture work is launched in. */
    public static final class Threads {
        public final CoroutineScope scope;

        public Threads(CoroutineScope scope) {
            this.scope = scope;
        }
    }

    /** A still-capture request that is retried when its camera closed before it completed. */
    public static class CaptureRequest {
    }

    /** No camera runs here, so there is no capture to submit: the call completes at once with Unit. */
    public static Object submitRequest(StillCaptureRequestControl controller, Object request, Object options, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
