// Stand-in for camera-pipe-integration's CameraConfig: the camera a graph is built for, by id.
package setup;

public class CameraConfig {
    public final String id;

    public CameraConfig(String id) {
        this.id = id;
    }
}
