// Stand-in for CameraX's GL-renderer initialisation task (DefaultSurfaceProcessor or
// DualSurfaceProcessor). No GL context exists here: the processor's renderer stand-in is marked
// initialised on this thread and the completer is told.
package cameracore;

import app.preview.PreviewController;
import camera.output.PreviewSession;
import cameraimpl.FieldWatcher;
import futures.Completer;

public class InitRunnable implements Runnable {
    public final Object processor;
    public final Completer completer;

    /** processor: an app.preview.PreviewController or a camera.output.PreviewSession. */
    public InitRunnable(Object processor, FieldWatcher dynamicRange, Completer completer) {
        this.processor = processor;
        this.completer = completer;
    }

    @Override
    public void run() {
        if (processor instanceof PreviewController) {
            ((PreviewController) processor).glRenderer.init();
        } else {
            ((PreviewSession) processor).state.init();
        }
        completer.onSuccess(null);
    }
}
