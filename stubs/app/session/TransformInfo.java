// Stand-in for CameraX's SurfaceRequest.TransformationInfo: whether the camera applies a transform.
package app.session;

public class TransformInfo {
    public final boolean hasCameraTransform;

    public TransformInfo(boolean hasCameraTransform) {
        this.hasCameraTransform = hasCameraTransform;
    }
}
