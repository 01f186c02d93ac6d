// Stand-in for CameraX's SurfaceOutput: the output Surface a processor renders to, handed out with a close listener.
package androidx.camera.core;

import android.view.Surface;

import app.executor.ExecutorHolder;
import app.surface.SurfaceCallbackHolder;

public class SurfaceOutput {
    public final Surface surface;
    public SurfaceCallbackHolder closeListener;

    public SurfaceOutput(Surface surface) {
        this.surface = surface;
    }

    /** The surface; the listener hears when it should be closed. */
    public Surface getSurface(ExecutorHolder executor, SurfaceCallbackHolder listener) {
        closeListener = listener;
        return surface;
    }
}
