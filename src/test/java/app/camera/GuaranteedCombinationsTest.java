/*
 * Checks the stream-combination lists that SettingsSupplier builds. Each combination's specs are
 * rendered as "type size" strings and compared in order against the expected tables.
 */
package app.camera;

import static org.junit.Assert.assertEquals;

import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceCombination;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The guaranteed stream combinations the merged supplier builds. */
@RunWith(RobolectricTestRunner.class)
public class GuaranteedCombinationsTest {
    /**
     * Joins each spec's type and size with a space, in spec order, so a failed comparison shows
     * exactly which stream differs.
     */
    private static List<String> describe(SurfaceCombination combo) {
        List<String> specs = new ArrayList<>();
        for (SurfaceConfig spec : combo.specs) {
            specs.add(spec.type + " " + spec.size);
        }
        return specs;
    }

    @Test
    public void privSinglesThenPairsAndTheHigherResolutionTable() {
        // Supplier 19 starts with single PRIV streams at 1080p and then 720p; its third entry
        // pairs 1080p with the maximum size.
        List<?> pairs = (List<?>) new SettingsSupplier(19).invoke();
        assertEquals(Arrays.asList("PRIV S1080P_16_9"), describe((SurfaceCombination) pairs.get(0)));
        assertEquals(Arrays.asList("PRIV S720P_16_9"), describe((SurfaceCombination) pairs.get(1)));
        assertEquals(Arrays.asList("PRIV S1080P_16_9", "PRIV MAXIMUM_16_9"), describe((SurfaceCombination) pairs.get(2)));

        // Supplier 20 yields four combinations, each starting with PRIV 1080p. The second stream
        // is 1080p, 1440p or UHD, and in the fourth it is YUV with the default stream use case.
        List<?> table = (List<?>) new SettingsSupplier(20).invoke();
        assertEquals(4, table.size());
        assertEquals(Arrays.asList("PRIV S1080P_16_9", "PRIV S1080P_16_9"), describe((SurfaceCombination) table.get(0)));
        assertEquals(Arrays.asList("PRIV S1080P_16_9", "PRIV S1440P_16_9"), describe((SurfaceCombination) table.get(1)));
        assertEquals(Arrays.asList("PRIV S1080P_16_9", "PRIV UHD"), describe((SurfaceCombination) table.get(2)));
        assertEquals(SurfaceConfig.ConfigType.YUV, ((SurfaceCombination) table.get(3)).specs.get(1).type);
        assertEquals(SurfaceConfig.defaultSpec, ((SurfaceCombination) table.get(3)).specs.get(1).streamUseCase);
    }
}
