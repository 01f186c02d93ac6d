// Stand-in for CameraX's StreamSpec: the stream a use case was attached with.
package app.camera2;

public class SessionParams {
}
