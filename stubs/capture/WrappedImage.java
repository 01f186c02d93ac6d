// Stand-in for CameraX's ImageProxy, as the image listener receives it.
package capture;

public interface WrappedImage {
}
