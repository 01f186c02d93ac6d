// Stand-in for the CameraX ImageReaderProxy that app.channel.ChannelHandler wraps (the inner reader).
package camera;

import android.view.Surface;

import app.camera2.ObserverHolder;

import java.util.concurrent.Executor;

public interface ListenerHolder {
    Surface getSurface();

    void clearListener();

    void close();

    /** setOnImageAvailableListener: the listener's dispatchTo hears of each new image. */
    void addListener(ObserverHolder listener, Executor executor);

    int getFormat();

    int getMaxImages();

    int getHeight();

    int getWidth();

    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();
}
