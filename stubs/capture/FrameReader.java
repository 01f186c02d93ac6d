// Stand-in for camera-pipe's image reader, as an image-available listener receives it.
package capture;

public interface FrameReader {
}
