/*
 * Pairs a camera configuration with its camera metadata, rejecting null for either at construction
 * so both final fields are always set.
 */
package app.camera;

import androidx.camera.camera2.pipe.CameraMetadata;
import androidx.camera.camera2.pipe.integration.config.CameraConfig;
import kotlin.jvm.internal.Intrinsics;

public final class CameraDependencies {
    public final CameraConfig cameraConfig;
    public final CameraMetadata cameraInfo;

    public CameraDependencies(CameraConfig config, CameraMetadata info) {
        Intrinsics.checkNotNullParameter(config, "cameraConfig");
        this.cameraConfig = config;
        // Unlike the config check above, this failure reports no parameter name.
        Intrinsics.checkNotNull(info);
        this.cameraInfo = info;
    }
}
