// Stand-in for CameraX's ImageAnalysisConfig: the config of an image-analysis use case, built from an options snapshot; no option is read here.
package androidx.camera.core.impl;

public class ImageAnalysisConfig {
    /** The key of the back-pressure strategy option. */
    public static final String OPTION_BACKPRESSURE_STRATEGY = "imageAnalysis.backpressureStrategy";

    public ImageAnalysisConfig(OptionsBundle options) {
    }
}
