// Stand-in for the R8 outline helpers that build CameraX surface combinations (SettingsSupplier.kt).
package app.combos;

import app.camera2.ImageFormat;
import app.camera2.RangeSpec;
import app.camera2.ResolutionCombo;
import app.camera2.SpecHolder;
import app.camera2.VideoResolution;
import app.support.StreamHelper;

import java.util.List;

public final class ComboBuilders {
    private ComboBuilders() {
    }

    /** Adds the given spec, then a new spec of the given format, size and use case. */
    public static void addSpecs(ResolutionCombo combo, SpecHolder spec, ImageFormat type, VideoResolution size, RangeSpec useCase) {
        combo.add(spec);
        combo.add(StreamHelper.createStreamSpec(type, size, useCase));
    }

    /** Adds the finished combination to the list and starts the next one. */
    public static ResolutionCombo addAndCreate(List<ResolutionCombo> list, ResolutionCombo combo) {
        list.add(combo);
        return new ResolutionCombo();
    }
}
