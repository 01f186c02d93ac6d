/*
 * Checks how StreamHelper.selectStreamSpec turns a format and stream size into a CameraX
 * SurfaceConfig size class, measured against one fixed device size table, and that
 * createDefaultStreamSpec fills in the default use case. device() rebuilds the table for each
 * query and classify() runs one selection. classify also asserts that the chosen spec keeps the
 * preview use case it was handed, so every size assertion doubles as a use-case check.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.ImageFormat;
import android.util.Size;

import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceSizeDefinition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashMap;

/** CameraX SurfaceConfig creation and the size classes a stream size falls into. */
@RunWith(RobolectricTestRunner.class)
public class StreamSpecsTest {
    private static final int PRIV = ImageFormat.PRIVATE;
    private static final StreamUseCase PREVIEW_USE_CASE = new StreamUseCase(1);

    /**
     * Builds the size table that every case below is measured against: entries of 640x480,
     * 1920x1080 and 3840x2160, a PRIVATE maximum of 4000x3000 and 8000x6000, and two further
     * PRIVATE maps of 1280x720 and 1920x1440 that the mode 1 cases resolve to.
     */
    private static SurfaceSizeDefinition device() {
        LinkedHashMap<Integer, Size> maximum = new LinkedHashMap<>();
        maximum.put(PRIV, new Size(4000, 3000));
        return new SurfaceSizeDefinition(new Size(640, 480), new Size(1920, 1080), new Size(3840, 2160), maximum,
            Collections.singletonMap(PRIV, new Size(8000, 6000)),
            Collections.singletonMap(PRIV, new Size(1280, 720)), Collections.singletonMap(PRIV, new Size(1920, 1440)));
    }

    /**
     * Returns only the size class; the assertSame catches a spec that dropped the passed use case.
     */
    private static SurfaceConfig.ConfigSize classify(int width, int height, int mode, SurfaceConfig.ConfigSource source) {
        SurfaceConfig spec = StreamHelper.selectStreamSpec(PRIV, new Size(width, height), device(), mode, source, PREVIEW_USE_CASE);
        assertSame(PREVIEW_USE_CASE, spec.streamUseCase);
        return spec.size;
    }

    @Test
    public void streamSizesAreClassifiedByArea() {
        SurfaceConfig.ConfigSource tables = SurfaceConfig.ConfigSource.CAPTURE_SESSION_TABLES;
        // 480x480 covers 230400 pixels, under the 640x480 entry's 307200, so it lands in VGA even
        // though neither side matches.
        assertEquals(SurfaceConfig.ConfigSize.VGA, classify(480, 480, 0, tables));
        assertEquals(SurfaceConfig.ConfigSize.PREVIEW, classify(1280, 720, 0, tables));
        assertEquals(SurfaceConfig.ConfigSize.RECORD, classify(3840, 2160, 0, tables));
        assertEquals(SurfaceConfig.ConfigSize.MAXIMUM, classify(4000, 3000, 0, tables));
        // The same 4000x3000 stream gives MAXIMUM with mode 0 but ULTRA_MAXIMUM with mode 2, so
        // the mode changes which table entry the size is checked against.
        assertEquals(SurfaceConfig.ConfigSize.ULTRA_MAXIMUM, classify(4000, 3000, 2, tables));
        assertEquals(SurfaceConfig.ConfigSize.ULTRA_MAXIMUM, classify(8000, 6000, 0, tables));
        // 9000x6000 is larger than even the 8000x6000 entry, so no class fits.
        assertEquals(SurfaceConfig.ConfigSize.NOT_SUPPORT, classify(9000, 6000, 0, tables));
        // With mode 1 these sizes map to the fixed-resolution classes that match the 1280x720 and
        // 1920x1440 maps, not to PREVIEW as 1280x720 does with mode 0.
        assertEquals(SurfaceConfig.ConfigSize.S720P_16_9, classify(1280, 720, 1, tables));
        assertEquals(SurfaceConfig.ConfigSize.S1440P_4_3, classify(1920, 1440, 1, tables));

        SurfaceConfig.ConfigSource features = SurfaceConfig.ConfigSource.FEATURE_COMBINATION_TABLE;
        // The feature-combination source uses its own classes: 1920x1080 becomes S1080P_16_9, and
        // 1280x960 matches none of them and gets NOT_SUPPORT.
        assertEquals(SurfaceConfig.ConfigSize.S1080P_16_9, classify(1920, 1080, 0, features));
        assertEquals(SurfaceConfig.ConfigSize.MAXIMUM, classify(4000, 3000, 0, features));
        assertEquals(SurfaceConfig.ConfigSize.NOT_SUPPORT, classify(1280, 960, 0, features));

        // A JPEG request of 640x480 still comes back with type PRIV here.
        assertEquals(androidx.camera.core.impl.SurfaceConfig.ConfigType.PRIV,
            StreamHelper.selectStreamSpec(ImageFormat.JPEG, new Size(640, 480), device(), 0, tables, PREVIEW_USE_CASE).type);
        // createDefaultStreamSpec takes no use case, so the spec carries
        // SurfaceConfig.defaultSpec.
        SurfaceConfig defaults = StreamHelper.createDefaultStreamSpec(androidx.camera.core.impl.SurfaceConfig.ConfigType.YUV, SurfaceConfig.ConfigSize.UHD);
        assertSame(SurfaceConfig.defaultSpec, defaults.streamUseCase);
        assertEquals(androidx.camera.core.impl.SurfaceConfig.ConfigType.YUV, defaults.type);
    }
}
