// Stand-in for CameraX's DualSurfaceProcessor: its renderer, GL executor and handler, input textures, output surfaces and input-surface count;
// executeSafely runs a task on the GL executor. No GL runs here: a new frame draws nothing.
package androidx.camera.core.processing.concurrent;


import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import app.executor.ExecutorHolder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

public class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final DualOpenGlRenderer state = new DualOpenGlRenderer();
    public final ExecutorHolder executor;
    public final Handler handler;
    public final Map<Object, Surface> surfaces = new LinkedHashMap<>();
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    /** Input surfaces handed out and not yet released. */
    public int surfaceRequestCount;
    public boolean releaseRequested;

    public DualSurfaceProcessor(ExecutorHolder executor, Handler handler) {
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
    }

    /** Releases the outputs once release was requested and no input surface is left. */
    public void checkReadyToRelease() {
        if (releaseRequested && surfaceRequestCount == 0) {
            surfaces.clear();
        }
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
