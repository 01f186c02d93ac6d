// Stand-in for CameraX's UseCaseConfigFactory.CaptureType: the kind of capture a use case makes.
package app.camera2;

public enum CaptureType {
    STREAM_SHARING
}
