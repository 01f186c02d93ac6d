// Stand-in for the CameraX ImageReaderProxy that app.channel.ChannelHandler wraps (the inner reader).
package camera;

import android.view.Surface;

import app.listeners.ImageListenerAdapter;

import java.util.concurrent.Executor;

public interface ListenerHolder {
    Surface getSurface();

    void clearListener();

    void close();

    void addListener(ImageListenerAdapter listener, Executor executor);

    int getFormat();

    int getMaxImages();

    int getHeight();

    int getWidth();

    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();
}
