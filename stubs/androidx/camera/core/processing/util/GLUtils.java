// Stand-in for CameraX's GLUtils: the checks of the renderer's initialised state and its GL thread,
// and the ShaderProvider input format of the GL renderer.
package androidx.camera.core.processing.util;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GLUtils {
    private GLUtils() {
    }

    public static void checkInitializedOrThrow(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void checkGlThreadOrThrow(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be on the GL thread");
        }
    }

    public enum InputFormat {
        DEFAULT,
        YUV
    }
}
