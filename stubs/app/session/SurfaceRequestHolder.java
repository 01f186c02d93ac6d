// Stand-in for CameraX's SurfaceOutput.Event: a request to close the output surface.
package app.session;

import androidx.camera.core.SurfaceOutput;

public class SurfaceRequestHolder {
    public final SurfaceOutput surfaceOutput;

    public SurfaceRequestHolder(SurfaceOutput surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }
}
