// Stand-in for CameraX's OpenGlRenderer: the external texture id, the initialised flag, the GL
// thread, the current input format, registerOutputSurface and useAndConfigureProgramWithTexture
// (re-activates the external shader program for a texture). No GL runs here: it keeps that state only.
package androidx.camera.core.processing;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class OpenGlRenderer {
    public int mExternalTextureId;
    public final AtomicBoolean mInitialized = new AtomicBoolean(false);
    public Thread mGlThread;
    public Object mCurrentInputformat;
    public final List<Surface> outputSurfaces = new ArrayList<>();
    public int activeProgramTexture = -1;

    /** Marks the renderer initialised on the calling thread. */
    public void init() {
        mGlThread = Thread.currentThread();
        mInitialized.set(true);
    }

    public void registerOutputSurface(Surface surface) {
        outputSurfaces.add(surface);
    }

    public void useAndConfigureProgramWithTexture(int textureId) {
        activeProgramTexture = textureId;
    }
}
