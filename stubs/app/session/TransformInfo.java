// Stand-in for CameraX's SurfaceRequest.TransformationInfo.
package app.session;

public class TransformInfo {
}
