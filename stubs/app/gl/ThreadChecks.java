// Stand-in for CameraX's GLUtils checks: renderer state and GL thread.
package app.gl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkState(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "renderer not initialised" : "renderer already initialised");
        }
    }

    public static void checkThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("not on the GL thread");
        }
    }
}
