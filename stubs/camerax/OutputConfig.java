// Stand-in for CameraX's SurfaceRequest as a preview surface provider receives it: the resolution
// asked for, and provideSurface, which hands the surface over and later reports the result.
package camerax;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class OutputConfig {
    public final Size resolution;
    public Surface surface;

    public OutputConfig(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer resultListener) {
        this.surface = surface;
    }
}
