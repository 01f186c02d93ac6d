// Stand-in for CameraX's SurfaceCombination: an ordered list of stream specs.
package app.camera2;

import java.util.ArrayList;
import java.util.List;

public final class ResolutionCombo {
    public final List<SpecHolder> specs = new ArrayList<>();

    public boolean add(SpecHolder spec) {
        return specs.add(spec);
    }
}
