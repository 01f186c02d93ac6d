// Stand-in for CameraX's ImageAnalysisConfig: the options of an image-analysis use case.
package app.camera2;

public class ImageSessionConfig {
    /** The key of the back-pressure strategy option. */
    public static final String STRATEGY_OPTION = "imageAnalysis.backpressureStrategy";

    public final ConfigSnapshot options;

    public ImageSessionConfig(ConfigSnapshot options) {
        this.options = options;
    }
}
