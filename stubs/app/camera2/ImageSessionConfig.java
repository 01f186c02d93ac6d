// Stand-in for CameraX's ImageAnalysisConfig: the options of an analysis use case.
package app.camera2;

public final class ImageSessionConfig {
    /** The backpressure strategy option (0 = keep only the latest frame). */
    public static final String STRATEGY_OPTION = "camerax.core.imageAnalysis.backpressureStrategy";

    public final ConfigSnapshot options;

    public ImageSessionConfig(ConfigSnapshot options) {
        this.options = options;
    }
}
