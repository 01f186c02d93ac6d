// Stand-in for an R8-merged surface-result consumer (kind 3): once the camera is done with the
// preview surface, the surface is released.
package surfaces;

import android.view.Surface;

import java.util.function.Consumer;

public final class SurfaceAction implements Consumer<Object> {
    public final Surface surface;
    public final int kind;

    public SurfaceAction(Surface surface, int kind) {
        this.surface = surface;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        surface.release();
    }
}
