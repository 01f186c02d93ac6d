// Stand-in for CameraX's Preview.SurfaceProvider under the name CompositeCallback implements: the
// same interface as app.session.SurfaceRequestHandler.
package camerax;

public interface SurfaceRequestHandler extends app.session.SurfaceRequestHandler {
}
