// Stand-in for CameraX's SessionConfig.SessionError: why a session config failed.
package app.camera2;

public class SessionConfigResult {
}
