// Stand-in for CameraX's UseCaseConfigFactory: only its CaptureType is used here.
package androidx.camera.core.impl;

public interface UseCaseConfigFactory {
    // CameraX's UseCaseConfigFactory.CaptureType: the kind of capture a use case makes.
    enum CaptureType {
        STREAM_SHARING
    }
}
