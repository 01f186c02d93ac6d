// Stand-in for CameraX's SurfaceOutput: the output Surface a processor renders to, handed out with a close listener.
package app.preview;

import android.view.Surface;

import app.executor.ExecutorHolder;
import app.surface.SurfaceCallbackHolder;

public class OutputSurface {
    public final Surface surface;
    public SurfaceCallbackHolder closeListener;

    public OutputSurface(Surface surface) {
        this.surface = surface;
    }

    /** getSurface(executor, listener): the surface; the listener hears when it should be closed. */
    public Surface createSurface(ExecutorHolder executor, SurfaceCallbackHolder listener) {
        closeListener = listener;
        return surface;
    }
}
