// Stand-in for CameraX's SurfaceRequest (camerax.OutputConfig) as the surface processors see it: also
// primary or secondary input, and the transformation listener.
package app.session;

import android.util.Size;

import app.callback.SurfaceRunnableInner;
import app.executor.ExecutorHolder;

public class OutputConfig extends camerax.OutputConfig {
    public final boolean isPrimary;
    public final Object lock = new Object();
    public SurfaceRunnableInner transformListener;
    public ExecutorHolder transformExecutor;
    public TransformInfo transformInfo;

    public OutputConfig(Size resolution, boolean isPrimary) {
        super(resolution);
        this.isPrimary = isPrimary;
    }
}
