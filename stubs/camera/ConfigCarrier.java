// Stand-in for CameraX's Preview.Builder: build() gives a Preview use case.
package camera;

public final class ConfigCarrier {
    public final int kind;

    public ConfigCarrier(int kind) {
        this.kind = kind;
    }

    public PreviewUseCase build() {
        return new PreviewUseCase();
    }
}
