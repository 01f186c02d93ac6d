// Stand-in for camera-pipe-integration's CameraConfig: the camera a graph is built for, by id.
package androidx.camera.camera2.pipe.integration.config;

public class CameraConfig {
    public final String cameraId;

    public CameraConfig(String cameraId) {
        this.cameraId = cameraId;
    }
}
