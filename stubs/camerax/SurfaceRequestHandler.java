// Stand-in for CameraX's Preview.SurfaceProvider, a supertype of CompositeCallback: asked for a
// surface to draw the preview into.
package camerax;

public interface SurfaceRequestHandler {
    void onSurfaceRequested(OutputConfig request);
}
