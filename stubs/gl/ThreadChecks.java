// Stand-in for CameraX's GLUtils checks: the renderer's initialised state and its GL thread.
package gl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkInitialized(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void checkThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be on the GL thread");
        }
    }
}
