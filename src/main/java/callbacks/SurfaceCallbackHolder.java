package callbacks;

import android.view.Surface;

import app.facetracking.FaceTracker;

import java.util.function.Consumer;

/**
 * Surface-request result callbacks, picked by kind. Kind 3 is the face tracker's preview surface:
 * once the camera no longer uses it, the surface is released and the tracker forgets it.
 */
public final class SurfaceCallbackHolder implements Consumer<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public SurfaceCallbackHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object result) {
        if (kind == 3) {
            Surface surface = (Surface) first;
            FaceTracker tracker = (FaceTracker) second;
            surface.release();
            // A newer surface of the same tracker is left alone.
            if (tracker.surface == surface) {
                tracker.surface = null;
            }
        }
    }
}
