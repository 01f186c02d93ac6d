// Stand-in for CameraX's ImageCaptureException: a capture failure with its error code (3 = camera closed).
package state;

public class SessionException extends Exception {
    public final int code;

    public SessionException(int code, String message) {
        super(message);
        this.code = code;
    }
}
