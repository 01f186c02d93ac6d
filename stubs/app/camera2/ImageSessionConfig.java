// Stand-in for CameraX's ImageAnalysisConfig: the config of an image-analysis use case, built from an options snapshot; no option is read here.
package app.camera2;

import androidx.camera.core.impl.OptionsBundle;

public class ImageSessionConfig {
    /** The key of the back-pressure strategy option. */
    public static final String STRATEGY_OPTION = "imageAnalysis.backpressureStrategy";

    public ImageSessionConfig(OptionsBundle options) {
    }
}
