// Stand-in for CameraX's ImageAnalysis: an analysis use case with its analyzer, its camera (null
// until bound), the session and surface of its current pipeline, and the config and stream it was
// attached with. No camera runs here: a caller hands it frames (deliver), which go to the analyzer on its executor.
package app.session;

import app.camera2.CameraInfoItem;
import app.camera2.CaptureSessionHolder;
import app.camera2.ImageSessionConfig;
import app.camera2.SessionParams;

import androidx.camera.core.SettableImageProxy;
import camerax.FrameProcessor;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class CameraUseCase extends ConfigUseCase {
    public Object camera;
    public Executor analyzerExecutor;
    public Object analyzer;
    public CaptureSessionHolder captureSession;
    public CameraInfoItem deferrableSurface;
    public SessionBuilder pipeline;
    public Object currentConfig;
    public SessionParams sessionParams;

    public CameraUseCase(ImageSessionConfig config) {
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

    public SessionBuilder createPipeline(ImageSessionConfig config, SessionParams params) {
        this.currentConfig = config;
        this.sessionParams = params;
        return new SessionBuilder();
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
