// Stand-in for CameraX's Preview.SurfaceProvider, as TaskRunnable kind 9 calls it and CompositeCallback
// implements it (as camerax.SurfaceRequestHandler): asked for a surface to draw the preview into.
package app.session;

public interface SurfaceRequestHandler {
    void onSurfaceRequested(camerax.OutputConfig request);
}
