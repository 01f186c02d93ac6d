// Stand-in for camera-pipe-integration's suspend lambda that re-submits a still-capture request through its control.
package app.camera;

import androidx.camera.camera2.pipe.integration.impl.StillCaptureRequestControl;
import kotlin.jvm.functions.Function2;

public final class SessionTask implements Function2<Object, Object, Object> {
    public final StillCaptureRequestControl owner;
    public final StillCaptureRequestControl.CaptureRequest request;
    public final Object options;

    public SessionTask(StillCaptureRequestControl owner, StillCaptureRequestControl.CaptureRequest request, Object options, Object continuation) {
        this.owner = owner;
        this.request = request;
        this.options = options;
    }

    /** (scope, continuation) -> submitRequest(request); the stand-in's submitRequest completes without suspending, so it takes no continuation. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return StillCaptureRequestControl.submitRequest(owner, request, options, null);
    }
}
