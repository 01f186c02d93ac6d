// Stand-in for camera-pipe-integration's suspend lambda that re-submits a still-capture request through its control.
package app.camera;

import androidx.camera.camera2.pipe.integration.impl.StillCaptureRequestControl;
import kotlin.jvm.functions.Function2;

public final class SessionTask implements Function2<Object, Object, Object> {
    public final StillCaptureRequestControl owner;
    public final PendingRequest request;
    public final Object options;

    public SessionTask(StillCaptureRequestControl owner, PendingRequest request, Object options, Object continuation) {
        this.owner = owner;
        this.request = request;
        this.options = options;
    }

    /** (scope, continuation) -> execute(request); the stand-in's execute completes without suspending, so it takes no continuation. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return StillCaptureRequestControl.execute(owner, request, options, null);
    }
}
