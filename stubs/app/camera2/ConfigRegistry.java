// Stand-in for CameraX's ImageOutputConfig.validateConfig: an analysis config must be given.
package app.camera2;

import java.util.Objects;

public final class ConfigRegistry {
    private ConfigRegistry() {
    }

    public static void validate(ImageSessionConfig config) {
        Objects.requireNonNull(config, "config");
    }
}
