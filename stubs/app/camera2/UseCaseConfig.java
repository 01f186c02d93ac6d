// Stand-in for CameraX's UseCaseConfig option keys: the capture type of a use case.
package app.camera2;

public final class UseCaseConfig {
    public static final Object OPTION_CAPTURE_TYPE = "useCase.captureType";

    private UseCaseConfig() {
    }
}
