// Stand-in for CameraX's CameraControl, as a bound camera hands it out, and its
// OperationCanceledException: a camera-control operation was cancelled. The int is the kind under
// which R8 merged this exception class; nothing reads it.
package androidx.camera.core;

public interface CameraControl {
    class OperationCanceledException extends Exception {
        public OperationCanceledException(String message, int kind) {
            super(message);
        }
    }
}
