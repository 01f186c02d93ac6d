// Stand-in for CameraX's Preview.SurfaceProvider, a supertype of CompositeCallback.
package camerax;

public interface SurfaceRequestHandler {
}
