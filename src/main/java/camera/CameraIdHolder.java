/*
 * Captures the camera id from the dependencies' camera config once, at construction.
 */
package camera;

import app.camera.CameraDependencies;

public final class CameraIdHolder {
    public final String cameraId;

    public CameraIdHolder(final CameraDependencies cameraDependencies) {
        this.cameraId = cameraDependencies.cameraConfig.cameraId;
    }
}
