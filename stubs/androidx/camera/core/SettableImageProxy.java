// Stand-in for CameraX's SettableImageProxy: an image (`source`) re-wrapped with its own size and info.
package androidx.camera.core;

import android.media.Image;
import android.util.Size;

import app.camera2.ObserverHolderFactory;

public class SettableImageProxy implements ImageProxy {
    public final ImageProxy source;
    public final Size size;
    public final ObserverHolderFactory imageInfo;

    public SettableImageProxy(ImageProxy image, Size size, ObserverHolderFactory imageInfo) {
        this.source = image;
        this.size = size;
        this.imageInfo = imageInfo;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public ObserverHolderFactory getImageInfo() {
        return imageInfo;
    }

    @Override
    public Image getImage() {
        return source.getImage();
    }

    @Override
    public void close() {
        // Only closes the source; CameraX's version also notifies its added close listeners.
        source.close();
    }
}
