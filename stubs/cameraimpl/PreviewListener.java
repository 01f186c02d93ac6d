// Stand-in for CameraX's SurfaceRequest.TransformationInfo as the GL processor reads it.
package cameraimpl;

public class PreviewListener {
    public final boolean hasCameraTransform;

    public PreviewListener(boolean hasCameraTransform) {
        this.hasCameraTransform = hasCameraTransform;
    }
}
