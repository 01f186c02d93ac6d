// Stand-in for the R8 outline helpers that build CameraX surface combinations (SettingsSupplier.kt).
package app.combos;

import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceCombination;
import app.support.StreamHelper;

import java.util.List;

public final class ComboBuilders {
    private ComboBuilders() {
    }

    /** Adds the given spec, then a new spec of the given format, size and use case. */
    public static void addSpecs(SurfaceCombination combo, SurfaceConfig spec, SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size, StreamUseCase useCase) {
        combo.add(spec);
        combo.add(StreamHelper.createStreamSpec(type, size, useCase));
    }

    /** Adds the finished combination to the list and starts the next one. */
    public static SurfaceCombination addAndCreate(List<SurfaceCombination> list, SurfaceCombination combo) {
        list.add(combo);
        return new SurfaceCombination();
    }
}
