// Stand-in for CameraX's UseCase (the base of Preview and ImageAnalysis): its current config, set when the configs are
// merged for a camera, and its current session configs, replaced by updateSessionConfig; notifyReset tells the attached
// camera, and none is attached here.
package androidx.camera.core;

import app.camera2.LifecycleOwnerHolder;

import java.util.ArrayList;
import java.util.List;

public class UseCase {
    /** The current (merged) use-case config. */
    public Object settings;
    public List sessionConfigs = new ArrayList();

    /** mergeConfigs: no config options are modelled here, so the use case's extended config wins over the camera's default. */
    public Object merge(LifecycleOwnerHolder camera, Object extendedConfig, Object cameraDefaultConfig) {
        settings = extendedConfig != null ? extendedConfig : cameraDefaultConfig;
        return settings;
    }

    public void updateSessionConfig(List sessionConfigs) {
        this.sessionConfigs = sessionConfigs;
    }

    public void notifyReset() {
    }
}
