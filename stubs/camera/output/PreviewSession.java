// Stand-in for CameraX's DualSurfaceProcessor as its GL init uses it: submit runs a task through
// the given executor.
package camera.output;

import java.util.concurrent.Executor;

public class PreviewSession {
    public void submit(Runnable task, Executor executor) {
        executor.execute(task);
    }
}
