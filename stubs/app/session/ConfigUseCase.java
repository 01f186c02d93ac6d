// Stand-in for CameraX's UseCase (the base of Preview and ImageAnalysis): its current config, set when the configs are merged for a camera.
package app.session;

import app.camera2.LifecycleOwnerHolder;

public class ConfigUseCase {
    /** The current (merged) use-case config. */
    public Object settings;

    /** mergeConfigs: no config options are modelled here, so the use case's extended config wins over the camera's default. */
    public Object merge(LifecycleOwnerHolder camera, Object extendedConfig, Object cameraDefaultConfig) {
        settings = extendedConfig != null ? extendedConfig : cameraDefaultConfig;
        return settings;
    }
}
