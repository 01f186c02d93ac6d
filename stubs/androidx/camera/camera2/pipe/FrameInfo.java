// Stand-in for camera-pipe's FrameInfo: the result of a completed frame.
package androidx.camera.camera2.pipe;

public interface FrameInfo extends UnsafeWrapper {
}
