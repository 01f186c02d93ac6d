// Stand-in for CameraX's ImageReaderProxy: a source of camera images and its listener.
package app.camera2;

import android.view.Surface;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

public interface ImageReaderSource {
    Surface getSurface();

    void clearListener();

    void close();

    void addListener(ObserverHolder listener, Executor executor);

    int getFormat();

    int getMaxImages();

    int getHeight();

    int getWidth();

    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();
}
