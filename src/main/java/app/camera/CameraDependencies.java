package app.camera;

import checks.Preconditions;
import request.CameraInfo;
import setup.CameraConfig;

public final class CameraDependencies {
    public final CameraConfig cameraConfig;
    public final CameraInfo cameraInfo;

    /**
     * Both arguments must be non-null before they are stored.
     */
    public CameraDependencies(CameraConfig config, CameraInfo info) {
        Preconditions.checkParameter("cameraConfig", config);
        this.cameraConfig = config;
        Preconditions.checkNotNull(info);
        this.cameraInfo = info;
    }
}
