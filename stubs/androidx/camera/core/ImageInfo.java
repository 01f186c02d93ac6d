// Stand-in for CameraX's ImageInfo: the rotation an analysed image needs.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
