// Stand-in for CameraX's GLUtils checks under the names TaskRunnable uses: the same checks as gl.ThreadChecks.
package app.gl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkState(AtomicBoolean initialized, boolean expected) {
        gl.ThreadChecks.checkInitialized(initialized, expected);
    }

    public static void checkThread(Thread glThread) {
        gl.ThreadChecks.checkThread(glThread);
    }
}
