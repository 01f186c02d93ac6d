package app.camera;

import request.CameraInfo;
import setup.CameraConfig;
import kotlin.jvm.internal.Intrinsics;

public final class CameraDependencies {
    public final CameraConfig cameraConfig;
    public final CameraInfo cameraInfo;

    /**
     * Both arguments must be non-null before they are stored.
     */
    public CameraDependencies(CameraConfig config, CameraInfo info) {
        Intrinsics.checkNotNullParameter(config, "cameraConfig");
        this.cameraConfig = config;
        Intrinsics.checkNotNull(info);
        this.cameraInfo = info;
    }
}
