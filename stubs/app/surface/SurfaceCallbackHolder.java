// Stand-in for a CameraX surface processor's output-surface close listener (R8-merged, picked by kind): on the
// close-request event the processor (kind 2 DefaultSurfaceProcessor, kind 4 DualSurfaceProcessor) drops the output
// and its renderer stops drawing to its surface.
package app.surface;

import android.view.Surface;

import androidx.core.util.Consumer;
import app.preview.OutputSurface;
import app.preview.PreviewController;

import camera.output.PreviewSession;

public class SurfaceCallbackHolder implements Consumer {
    public final int kind;
    public final Object processor;
    public final OutputSurface output;

    public SurfaceCallbackHolder(int kind, Object processor, OutputSurface output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void accept(Object event) {
        if (kind == 2) {
            PreviewController controller = (PreviewController) processor;
            Surface surface = controller.surfaces.remove(output);
            if (surface != null) {
                controller.glRenderer.outputSurfaces.remove(surface);
            }
        } else {
            PreviewSession session = (PreviewSession) processor;
            Surface surface = session.surfaces.remove(output);
            if (surface != null) {
                session.state.outputSurfaces.remove(surface);
            }
        }
    }
}
