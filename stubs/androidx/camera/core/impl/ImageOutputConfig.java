// Stand-in for CameraX's ImageOutputConfig.validateConfig: an analysis config must be given.
package androidx.camera.core.impl;

import java.util.Objects;

public final class ImageOutputConfig {
    private ImageOutputConfig() {
    }

    public static void validateConfig(ImageAnalysisConfig config) {
        Objects.requireNonNull(config, "config");
    }
}
