// Stand-in for CameraX's DefaultSurfaceProcessor: its renderer, GL executor and handler, output surfaces and input-surface count;
// executeSafely runs a task on the GL executor. No GL runs here: a new frame draws nothing.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import app.executor.ExecutorHolder;

import androidx.camera.core.processing.OpenGlRenderer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

public class DefaultSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final OpenGlRenderer glRenderer = new OpenGlRenderer();
    public final ExecutorHolder executor;
    public final Handler handler;
    public final Map<SurfaceOutput, Surface> surfaces = new LinkedHashMap<>();
    /** Input surfaces handed out and not yet released. */
    public int surfaceRequestCount;

    public DefaultSurfaceProcessor(ExecutorHolder executor, Handler handler) {
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
    }

    /** Runs the task on the GL executor, or onFailure when the executor refuses it. */
    public void executeSafely(Runnable task, Runnable onFailure) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }
}
