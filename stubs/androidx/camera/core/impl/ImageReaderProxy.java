// Stand-in for CameraX's ImageReaderProxy: a source of camera images and its listener.
package androidx.camera.core.impl;

import android.view.Surface;

import app.camera2.ObserverHolder;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {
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
