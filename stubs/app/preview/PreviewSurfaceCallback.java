// Stand-in for CameraX DefaultSurfaceProcessor's input-surface result listener: when the camera is done with the input surface, release it and its texture and count it gone.
package app.preview;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;
import app.session.OutputConfig;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

public class PreviewSurfaceCallback implements Consumer {
    public final DefaultSurfaceProcessor controller;
    public final SurfaceTexture texture;
    public final Surface surface;

    public PreviewSurfaceCallback(DefaultSurfaceProcessor controller, OutputConfig request, SurfaceTexture texture, Surface surface) {
        this.controller = controller;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        controller.surfaceRequestCount--;
    }
}
