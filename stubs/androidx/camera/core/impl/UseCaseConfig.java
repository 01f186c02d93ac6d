// Stand-in for CameraX's UseCaseConfig option keys: the capture type of a use case.
package androidx.camera.core.impl;

public final class UseCaseConfig {
    public static final Object OPTION_CAPTURE_TYPE = "useCase.captureType";

    private UseCaseConfig() {
    }

    // CameraX's UseCaseConfig.Builder, an interface of ValueAdapter; ValueAdapter has no methods, so it declares none.
    public interface Builder {
    }
}
