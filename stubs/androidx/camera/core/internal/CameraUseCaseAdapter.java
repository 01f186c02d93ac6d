// Stand-in for CameraX's CameraUseCaseAdapter, for its ConfigPair: a use case's extended config and
// the camera's default config.
package androidx.camera.core.internal;

public final class CameraUseCaseAdapter {
    private CameraUseCaseAdapter() {
    }

    public static final class ConfigPair {
        public final Object first;
        public final Object second;

        public ConfigPair(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }
}
