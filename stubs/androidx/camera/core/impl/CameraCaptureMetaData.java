// Stand-in for CameraX's CameraCaptureMetaData: its AfState, AeState and AwbState (only the states
// the ZSL buffer tests are named).
package androidx.camera.core.impl;

public final class CameraCaptureMetaData {
    private CameraCaptureMetaData() {
    }

    public enum AfState {
        UNKNOWN,
        PASSIVE_FOCUSED,
        LOCKED_FOCUSED
    }

    public enum AeState {
        UNKNOWN,
        CONVERGED
    }

    public enum AwbState {
        UNKNOWN,
        CONVERGED
    }
}
