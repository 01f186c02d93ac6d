// Stand-in for CameraX's Preview use case, as the face tracker builds it: it keeps its surface provider and, once bound to a camera, asks it for a surface.
package camera;

public class PreviewUseCase extends app.session.PreviewUseCase {
    public FrameProcessor surfaceProvider;

    public void setFrameProcessor(FrameProcessor provider) {
        this.surfaceProvider = provider;
    }

    /** The bound camera starts the preview: the provider gets a request for a surface of the resolution. */
    public void requestSurface(android.util.Size resolution) {
        if (surfaceProvider != null) {
            surfaceProvider.startPreview(new OutputConfig(resolution));
        }
    }
}
