// Stand-in for camera-pipe's closeable session handle.
package app.handle;

public interface SessionHandle {
    void close();
}
