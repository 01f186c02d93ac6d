// Stand-in for CameraX's Preview.SurfaceProvider: asked for a Surface when the preview needs one.
package camera;

public interface FrameProcessor {
    void startPreview(OutputConfig request);
}
