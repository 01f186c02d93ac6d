// Stand-in for CameraX's SurfaceCombination: an ordered list of stream specs.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceCombination {
    public final List<SurfaceConfig> specs = new ArrayList<>();

    public boolean add(SurfaceConfig spec) {
        return specs.add(spec);
    }
}
