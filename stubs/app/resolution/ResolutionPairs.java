// Stand-in for the CameraX table helper that pairs two size classes into surface combinations.
package app.resolution;

import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceCombination;
import app.support.StreamHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ResolutionPairs {
    private ResolutionPairs() {
    }

    /** One combination per format of the second stream: a PRIV stream of the first size and a stream of the second. */
    public static Collection<SurfaceCombination> resolutionCombos(SurfaceConfig.ConfigSize first, SurfaceConfig.ConfigSize second) {
        List<SurfaceCombination> combos = new ArrayList<>();
        for (SurfaceConfig.ConfigType format : SurfaceConfig.ConfigType.values()) {
            SurfaceCombination combo = new SurfaceCombination();
            combo.add(StreamHelper.createStreamSpec(SurfaceConfig.ConfigType.PRIV, first, SurfaceConfig.defaultSpec));
            combo.add(StreamHelper.createStreamSpec(format, second, SurfaceConfig.defaultSpec));
            combos.add(combo);
        }
        return combos;
    }
}
