// Stand-in for camera-pipe's CameraMetadata: the static properties of one camera.
package androidx.camera.camera2.pipe;

public interface CameraMetadata {
}
