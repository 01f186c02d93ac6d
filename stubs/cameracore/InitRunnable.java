// Stand-in for CameraX's GL-renderer initialisation task (DefaultSurfaceProcessor or
// DualSurfaceProcessor). No GL context exists here: the renderer stand-in is marked initialised on
// this thread and the completer is told.
package cameracore;

import camera.output.PreviewSession;
import cameraimpl.FieldWatcher;
import futures.Completer;
import rendering.PreviewController;

public class InitRunnable implements Runnable {
    public final Object processor;
    public final FieldWatcher dynamicRange;
    public final Completer completer;

    public InitRunnable(PreviewController processor, FieldWatcher dynamicRange, Completer completer) {
        this.processor = processor;
        this.dynamicRange = dynamicRange;
        this.completer = completer;
    }

    public InitRunnable(PreviewSession processor, FieldWatcher dynamicRange, Completer completer) {
        this.processor = processor;
        this.dynamicRange = dynamicRange;
        this.completer = completer;
    }

    @Override
    public void run() {
        if (processor instanceof PreviewController) {
            ((PreviewController) processor).renderer.init();
        }
        completer.onSuccess(null);
    }
}
