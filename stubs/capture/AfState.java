// Stand-in for CameraX's CameraCaptureMetaData.AfState (only the states the ZSL buffer tests are named).
package capture;

public enum AfState {
    UNKNOWN,
    PASSIVE_FOCUSED,
    LOCKED_FOCUSED
}
