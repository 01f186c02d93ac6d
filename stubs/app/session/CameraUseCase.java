// Stand-in for CameraX's ImageAnalysis: its config and analyzer. No camera runs here: a caller hands it frames (deliver), which go to the analyzer on its executor.
package app.session;

import app.camera2.ImageSessionConfig;

import camera.WrappedImage;
import camerax.FrameProcessor;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class CameraUseCase extends ConfigUseCase {
    public final ImageSessionConfig config;
    public Executor analyzerExecutor;
    public FrameProcessor analyzer;

    public CameraUseCase(ImageSessionConfig config) {
        this.config = config;
    }

    public void setAnalyzer(Executor executor, FrameProcessor analyzer) {
        this.analyzerExecutor = executor;
        this.analyzer = analyzer;
    }

    /** A camera frame for analysis; without an analyzer, or with its executor shut down, it is closed at once. */
    public void deliver(WrappedImage frame) {
        FrameProcessor target = analyzer;
        if (target == null) {
            frame.close();
            return;
        }
        try {
            analyzerExecutor.execute(() -> target.analyze(frame));
        } catch (RejectedExecutionException stopped) {
            frame.close();
        }
    }
}
