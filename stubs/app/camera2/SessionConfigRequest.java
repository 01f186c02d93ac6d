// Stand-in for CameraX's SessionConfig: the surfaces and settings of one capture session.
package app.camera2;

public class SessionConfigRequest {
}
