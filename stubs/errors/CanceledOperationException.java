// Stand-in for CameraX's CameraControl.OperationCanceledException: a camera-control operation was
// cancelled. The int is the kind under which R8 merged this exception class; nothing reads it.
package errors;

public class CanceledOperationException extends Exception {
    public CanceledOperationException(String message, int kind) {
        super(message);
    }
}
