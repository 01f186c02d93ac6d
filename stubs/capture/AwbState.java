// Stand-in for CameraX's CameraCaptureMetaData.AwbState (only the state the ZSL buffer tests is named).
package capture;

public enum AwbState {
    UNKNOWN,
    CONVERGED
}
