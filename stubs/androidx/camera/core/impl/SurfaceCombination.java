// Stand-in for CameraX's SurfaceCombination: an ordered list of stream specs.
package androidx.camera.core.impl;

import app.camera2.SpecHolder;
import java.util.ArrayList;
import java.util.List;

public final class SurfaceCombination {
    public final List<SpecHolder> specs = new ArrayList<>();

    public boolean add(SpecHolder spec) {
        return specs.add(spec);
    }
}
