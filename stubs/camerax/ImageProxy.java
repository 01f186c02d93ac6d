// Stand-in for CameraX's ImageProxy as camera-pipe's reader hands it out: its info, and close.
package camerax;

public interface ImageProxy {
    FrameInfo getInfo();

    void close();
}
