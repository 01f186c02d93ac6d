// Stand-in for CameraX's ImageCaptureException: a capture failure with its error code (3 = camera closed).
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public final int code;

    public ImageCaptureException(int code, String message) {
        super(message);
        this.code = code;
    }
}
