// Stand-in for the camera plugin's SurfaceProducer.Callback for one surface request: keeps the request.
package texture;

import camerax.OutputConfig;
import io.flutter.view.TextureRegistry;

public final class SurfaceLifecycleCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final OutputConfig request;

    public SurfaceLifecycleCallback(OutputConfig request) {
        this.request = request;
    }
}
