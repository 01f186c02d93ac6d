// Stand-in for camera-pipe-integration's use-case camera request channel (a dependency of the capture pipeline).
package capture;

public interface CameraChannel {
}
