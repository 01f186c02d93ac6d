// Stand-in for CameraX's SurfaceRequest (app.session.OutputConfig) as the face tracker's preview gets
// it; the provider may decline it.
package camera;

import android.util.Size;

public final class OutputConfig extends app.session.OutputConfig {
    public OutputConfig(Size resolution) {
        super(resolution, true);
    }

    /** willNotProvideSurface: no camera waits for the surface here, so nothing is left to cancel. */
    public void decline() {
    }
}
