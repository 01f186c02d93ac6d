// Stand-in for CameraX's ImageInfo: the rotation an analysed image needs.
package camerax;

public interface FrameInfo {
    int getRotationDegrees();
}
