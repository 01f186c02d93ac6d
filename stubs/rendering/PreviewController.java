// Stand-in for CameraX's DefaultSurfaceProcessor as its GL init and format switch use it: the GL
// renderer, and submit, which runs a task through the given executor.
package rendering;

import com.google.android.gms.internal.ads.ei;

import java.util.concurrent.Executor;

public class PreviewController {
    public final ei renderer = new ei();

    public void submit(Runnable task, Executor executor) {
        executor.execute(task);
    }
}
