// Stand-in for CameraX's Preview use case, as the face tracker builds it; it keeps its surface provider.
package camera;

public class PreviewUseCase extends app.session.PreviewUseCase {
    public FrameProcessor surfaceProvider;

    public void setFrameProcessor(FrameProcessor provider) {
        this.surfaceProvider = provider;
    }
}
