// Stand-in for the CameraX table helper that pairs two size classes into surface combinations.
package app.resolution;

import app.camera2.ImageFormat;
import androidx.camera.core.impl.SurfaceCombination;
import app.camera2.SpecHolder;
import app.camera2.VideoResolution;
import app.support.StreamHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ResolutionPairs {
    private ResolutionPairs() {
    }

    /** One combination per format of the second stream: a PRIV stream of the first size and a stream of the second. */
    public static Collection<SurfaceCombination> resolutionCombos(VideoResolution first, VideoResolution second) {
        List<SurfaceCombination> combos = new ArrayList<>();
        for (ImageFormat format : ImageFormat.values()) {
            SurfaceCombination combo = new SurfaceCombination();
            combo.add(StreamHelper.createStreamSpec(ImageFormat.PRIV, first, SpecHolder.defaultSpec));
            combo.add(StreamHelper.createStreamSpec(format, second, SpecHolder.defaultSpec));
            combos.add(combo);
        }
        return combos;
    }
}
