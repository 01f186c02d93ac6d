// Stand-in for CameraX's SessionConfig.CloseableErrorListener: an error listener that can be
// closed so it reports no more errors.
package app.camera2;

public class CaptureSessionHolder {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
