// Stand-in for a CameraX surface processor's output-surface close listener (R8-merged, picked by kind).
package app.surface;

import app.preview.OutputSurface;

public class SurfaceCallbackHolder {
    public final int kind;
    public final Object processor;
    public final OutputSurface output;

    public SurfaceCallbackHolder(int kind, Object processor, OutputSurface output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }
}
