// Stand-in for CameraX's ImageAnalysis: an analysis use case with its analyzer, its camera (null
// until bound), the session and surface of its current pipeline, and the config and stream it was
// attached with. No camera runs here: a caller hands it frames (deliver), which go to the analyzer on its executor.
package app.session;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.StreamSpec;

import androidx.camera.core.SettableImageProxy;
import camerax.FrameProcessor;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class CameraUseCase extends UseCase {
    public Object camera;
    public Executor analyzerExecutor;
    public Object analyzer;
    public SessionConfig.CloseableErrorListener captureSession;
    public DeferrableSurface deferrableSurface;
    public SessionConfig.Builder pipeline;
    public Object currentConfig;
    public StreamSpec sessionParams;

    public CameraUseCase(ImageAnalysisConfig config) {
        this.currentConfig = config;
    }

    public void setAnalyzer(Executor executor, Object analyzer) {
        this.analyzerExecutor = executor;
        this.analyzer = analyzer;
    }

    public Object getCamera() {
        return camera;
    }

    /** Closes the current pipeline's error listener and surface. */
    public void clearPipeline() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (deferrableSurface != null) {
            deferrableSurface.close();
            deferrableSurface = null;
        }
    }

    public SessionConfig.Builder createPipeline(ImageAnalysisConfig config, StreamSpec params) {
        this.currentConfig = config;
        this.sessionParams = params;
        return new SessionConfig.Builder();
    }

    /** A camera frame for analysis; without an analyzer, or with its executor shut down, it is closed at once. */
    public void deliver(SettableImageProxy frame) {
        FrameProcessor target = (FrameProcessor) analyzer;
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
