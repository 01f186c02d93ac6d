// Stand-in for CameraX's SurfaceRequest (app.session.OutputConfig extends it, camera.OutputConfig that): the
// resolution asked for, and provideSurface, which hands the surface over with the listener that later
// hears the result. No camera runs here: it keeps what the provider answers.
package camerax;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public class OutputConfig {
    public final Size resolution;
    public Surface surface;
    public Object resultListener;

    public OutputConfig(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, Object resultListener) {
        this.surface = surface;
        this.resultListener = resultListener;
    }
}
