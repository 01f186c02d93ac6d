// Stand-in for camera-pipe's CameraMetadata: the static properties of one camera.
package request;

public interface CameraInfo {
}
