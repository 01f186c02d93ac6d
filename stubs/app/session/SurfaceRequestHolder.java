// Stand-in for CameraX's SurfaceOutput.Event: a request to close the output surface.
package app.session;

import app.preview.OutputSurface;

public class SurfaceRequestHolder {
    public final OutputSurface surfaceOutput;

    public SurfaceRequestHolder(OutputSurface surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }
}
