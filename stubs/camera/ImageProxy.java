// Stand-in for CameraX's ImageProxy: one camera image, its size, its info and its media image; closing it hands the buffer back to the camera.
package camera;

import app.camera2.ObserverHolderFactory;

public interface ImageProxy {
    int getWidth();

    int getHeight();

    ObserverHolderFactory getImageInfo();

    android.media.Image getImage();

    void close();
}
