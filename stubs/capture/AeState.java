// Stand-in for CameraX's CameraCaptureMetaData.AeState (only the state the ZSL buffer tests is named).
package capture;

public enum AeState {
    UNKNOWN,
    CONVERGED
}
