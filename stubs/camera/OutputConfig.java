// Stand-in for CameraX's SurfaceRequest: the preview's request for a Surface of a resolution. No camera runs here: it keeps what the provider answers.
package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class OutputConfig {
    public final Size resolution;
    public boolean declined;
    public Surface surface;
    public Executor resultExecutor;
    public Consumer resultListener;

    public OutputConfig(Size resolution) {
        this.resolution = resolution;
    }

    public void decline() {
        declined = true;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer resultListener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = resultListener;
    }
}
