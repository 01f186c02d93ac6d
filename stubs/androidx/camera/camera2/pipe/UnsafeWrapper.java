// Stand-in for camera-pipe's UnsafeWrapper: the common supertype of FrameInfo and RequestFailure (a request's outcome).
package androidx.camera.camera2.pipe;

public interface UnsafeWrapper {
}
