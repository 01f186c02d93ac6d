// Stand-in for CameraX's ImageProxy: one camera image, its size and its info, its media Image,
// and close.
package androidx.camera.core;

import android.media.Image;

import app.camera2.ObserverHolderFactory;

public interface ImageProxy {
    int getWidth();

    int getHeight();

    ObserverHolderFactory getImageInfo();

    Image getImage();

    void close();
}
