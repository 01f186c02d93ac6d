// Stand-in for CameraX's DualOpenGlRenderer: its two input textures, GL thread and output surfaces. No GL runs here: outputs are only kept.
package androidx.camera.core.processing.concurrent;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DualOpenGlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean();
    public Thread glThread;
    public int primaryTextureId;
    public int secondaryTextureId;
    public final List<Surface> outputSurfaces = new ArrayList<>();

    /** Marks the renderer initialised on the calling thread. */
    public void init() {
        glThread = Thread.currentThread();
        initialized.set(true);
    }

    /** Adds an output surface to render to. */
    public void registerOutputSurface(Surface surface) {
        outputSurfaces.add(surface);
    }
}
