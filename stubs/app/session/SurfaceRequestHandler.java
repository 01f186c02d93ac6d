// Stand-in for CameraX's Preview.SurfaceProvider as TaskRunnable kind 9 calls it.
package app.session;

public interface SurfaceRequestHandler {
    void onSurfaceRequested(OutputConfig request);
}
