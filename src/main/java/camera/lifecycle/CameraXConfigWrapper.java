package camera.lifecycle;

import androidx.camera.core.CameraXConfig;

/**
 * Holds one CameraXConfig and returns that same instance on every call.
 */
public final class CameraXConfigWrapper implements CameraXConfig.Provider {
    public final CameraXConfig cameraXConfig;

    public CameraXConfigWrapper(CameraXConfig cameraXConfig) {
        this.cameraXConfig = cameraXConfig;
    }

    @Override
    public final CameraXConfig getCameraXConfig() {
        return this.cameraXConfig;
    }
}
