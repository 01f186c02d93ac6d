/*
 * Cleanup step run once a surface is no longer needed: it detaches and releases the SurfaceTexture
 * and Surface, lowers the owner's outstanding surface count, and asks the owner to check whether
 * it can release itself.
 */
package camera.output;

import androidx.core.util.Consumer;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

/** Releases the surface texture and surface, then lets the owning session try to finish. */
public final class SurfaceCleanupCallback implements Consumer {
    public final DualSurfaceProcessor owner;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceCleanupCallback(
            DualSurfaceProcessor owner, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = owner;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object frameData) {
        DualSurfaceProcessor session = this.owner;
        SurfaceTexture texture = this.surfaceTexture;
        // The frame listener is removed before release so no further frame callbacks arrive for a
        // released texture.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        this.surface.release();
        // The count is lowered before the check so that checkReadyToRelease sees this surface as
        // already gone.
        --session.surfaceRequestCount;
        session.checkReadyToRelease();
    }
}
