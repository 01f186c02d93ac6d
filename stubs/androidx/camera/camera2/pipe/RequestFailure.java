// Stand-in for camera-pipe's RequestFailure: why a frame of a request failed.
package androidx.camera.camera2.pipe;

public interface RequestFailure extends UnsafeWrapper {
}
