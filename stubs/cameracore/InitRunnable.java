// Stand-in for CameraX's GL-renderer initialisation task (DefaultSurfaceProcessor or
// DualSurfaceProcessor). No GL context exists here: the processor's renderer stand-in is marked
// initialised on this thread and the completer is told.
package cameracore;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.DynamicRange;
import futures.Completer;

public class InitRunnable implements Runnable {
    public final Object processor;
    public final Completer completer;

    /** processor: an androidx.camera.core.processing.DefaultSurfaceProcessor or a androidx.camera.core.processing.concurrent.DualSurfaceProcessor. */
    public InitRunnable(Object processor, DynamicRange dynamicRange, Completer completer) {
        this.processor = processor;
        this.completer = completer;
    }

    @Override
    public void run() {
        if (processor instanceof DefaultSurfaceProcessor) {
            ((DefaultSurfaceProcessor) processor).glRenderer.init();
        } else {
            ((DualSurfaceProcessor) processor).state.init();
        }
        completer.onSuccess(null);
    }
}
