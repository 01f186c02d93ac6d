// Stand-in for CameraX's ImageOutputConfig.validateConfig: an analysis config must be given.
package app.camera2;

import androidx.camera.core.impl.ImageAnalysisConfig;
import java.util.Objects;

public final class ConfigRegistry {
    private ConfigRegistry() {
    }

    public static void validate(ImageAnalysisConfig config) {
        Objects.requireNonNull(config, "config");
    }
}
