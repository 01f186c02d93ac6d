// Stand-in for CameraX's SurfaceRequest as the surface processors see it: resolution, primary or secondary input, transformation listener and the surface provided for it.
package app.session;

import android.util.Size;
import android.view.Surface;

import app.callback.SurfaceRunnableInner;
import app.executor.ExecutorHolder;

public class OutputConfig {
    public final Size resolution;
    public final boolean isPrimary;
    public final Object lock = new Object();
    public SurfaceRunnableInner transformListener;
    public ExecutorHolder transformExecutor;
    public TransformInfo transformInfo;
    public Surface surface;
    public ExecutorHolder resultExecutor;
    public Object resultListener;

    public OutputConfig(Size resolution, boolean isPrimary) {
        this.resolution = resolution;
        this.isPrimary = isPrimary;
    }

    public void provideSurface(Surface surface, ExecutorHolder executor, Object resultListener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = resultListener;
    }
}
