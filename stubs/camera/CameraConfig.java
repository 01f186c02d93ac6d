// Stand-in for a CameraX use-case configuration built from an options snapshot.
package camera;

import androidx.camera.core.impl.OptionsBundle;

public final class CameraConfig {
    public final OptionsBundle config;

    public CameraConfig(OptionsBundle config) {
        this.config = config;
    }
}
