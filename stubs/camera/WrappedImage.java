// Stand-in for CameraX's SettableImageProxy: an image re-wrapped with its own size and info.
// `source` is the wrapped image under the name the scanner's analyzer reads.
package camera;

import android.media.Image;
import android.util.Size;

import app.camera2.ObserverHolderFactory;

public class WrappedImage implements ImageProxy {
    public final ImageProxy image;
    public final ImageProxy source;
    public final Size size;
    public final ObserverHolderFactory imageInfo;

    public WrappedImage(ImageProxy image, Size size, ObserverHolderFactory imageInfo) {
        this.image = image;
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
        return image.getImage();
    }

    @Override
    public void close() {
        image.close();
    }
}
