// Stand-in for camera-pipe-integration's use-case camera request control: the active capture
// session that Camera2 interop options are applied to.
package cameracore;

public class SessionState {
}
