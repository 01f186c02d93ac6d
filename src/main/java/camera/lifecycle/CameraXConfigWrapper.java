package camera.lifecycle;

import camerax.CameraSettings;
import camerax.CameraSettingsProvider;

/**
 * Holds one CameraSettings and returns that same instance on every call.
 */
public final class CameraXConfigWrapper implements CameraSettingsProvider {
    public final CameraSettings cameraXConfig;

    public CameraXConfigWrapper(CameraSettings cameraXConfig) {
        this.cameraXConfig = cameraXConfig;
    }

    @Override
    public final CameraSettings getCameraXConfig() {
        return this.cameraXConfig;
    }
}
