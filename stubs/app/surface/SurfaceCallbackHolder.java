// Stand-in for a CameraX surface processor's output-surface close listener (R8-merged, picked by kind): on the
// close-request event the processor (kind 2 DefaultSurfaceProcessor, kind 4 DualSurfaceProcessor) drops the output
// and its renderer stops drawing to its surface.
package app.surface;

import android.view.Surface;

import androidx.core.util.Consumer;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

public class SurfaceCallbackHolder implements Consumer {
    public final int kind;
    public final Object processor;
    public final SurfaceOutput output;

    public SurfaceCallbackHolder(int kind, Object processor, SurfaceOutput output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void accept(Object event) {
        if (kind == 2) {
            DefaultSurfaceProcessor controller = (DefaultSurfaceProcessor) processor;
            Surface surface = controller.surfaces.remove(output);
            if (surface != null) {
                controller.glRenderer.outputSurfaces.remove(surface);
            }
        } else {
            DualSurfaceProcessor session = (DualSurfaceProcessor) processor;
            Surface surface = session.surfaces.remove(output);
            if (surface != null) {
                session.state.outputSurfaces.remove(surface);
            }
        }
    }
}
