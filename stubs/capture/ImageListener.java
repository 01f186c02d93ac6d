// Stand-in for a CameraX image callback that is handed an image to pass on.
package capture;

public interface ImageListener {
    void forwardError(WrappedImage image);
}
