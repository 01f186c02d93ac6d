// Stand-in for CameraX's DefaultSurfaceProcessor: its renderer, GL executor and handler, output surfaces and input-surface count;
// submit runs a task through the given executor. No GL runs here: a new frame draws nothing.
package app.preview;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import app.executor.ExecutorHolder;

import com.google.android.gms.internal.ads.ei;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class PreviewController implements SurfaceTexture.OnFrameAvailableListener {
    public final ei glContext = new ei();
    public final ExecutorHolder executor;
    public final Handler handler;
    public final Map<OutputSurface, Surface> surfaces = new LinkedHashMap<>();
    /** Input surfaces handed out and not yet released. */
    public int surfaceRequestCount;

    public PreviewController(ExecutorHolder executor, Handler handler) {
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
    }

    public void submit(Runnable task, Executor executor) {
        executor.execute(task);
    }
}
