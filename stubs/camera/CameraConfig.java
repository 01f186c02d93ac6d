// Stand-in for a CameraX use-case configuration built from an options snapshot.
package camera;

import app.camera2.ConfigSnapshot;

public final class CameraConfig {
    public final ConfigSnapshot config;

    public CameraConfig(ConfigSnapshot config) {
        this.config = config;
    }
}
