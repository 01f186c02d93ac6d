// Stand-in for CameraX's ImageProxy: one camera image, its size and its info.
package camera;

import app.camera2.ObserverHolderFactory;

public interface ImageProxy {
    int getWidth();

    int getHeight();

    ObserverHolderFactory getImageInfo();
}
