package app.camera;

import android.util.Size;

import androidx.camera.core.impl.utils.Threads;

import androidx.camera.core.impl.DeferrableSurface;
import app.camera2.CaptureSessionHolder;
import androidx.camera.core.impl.ImageAnalysisConfig;
import app.camera2.ResultCallback;
import app.camera2.SessionConfigRequest;
import app.camera2.SessionConfigResult;
import androidx.camera.core.impl.StreamSpec;
import app.session.CameraUseCase;
import app.session.ConfigUseCase;
import app.session.SessionBuilder;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Rebuilds the owner's session config after a session error. kind 0 expects a SizedUseCase owner
 * and a Size value. Other kinds expect a CameraUseCase owner and a SessionBuilder value.
 */
public final class ConfigCallback implements ResultCallback {
   public final int kind;
   public final ConfigUseCase owner;
   public final Object value;

   public ConfigCallback(ConfigUseCase owner, Object value, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final void onError(SessionConfigRequest request, SessionConfigResult result) {
      switch(this.kind) {
         case 0:
            SizedUseCase useCase = (SizedUseCase) this.owner;

            Size size = (Size) this.value;

            // Rebuilt at the same size, then listeners are told of the reset.
            useCase.updateSessionConfig(CollectionsKt.listOf(useCase.createSessionBuilder(size).build()));
            useCase.notifyReset();
            break;

         default:
            CameraUseCase cameraUseCase = (CameraUseCase) this.owner;
            SessionBuilder pipeline = (SessionBuilder) this.value;

            // A use case with no camera is left untouched, and the builder is not closed.
            if (cameraUseCase.getCamera() == null) {
               break;
            }

            Threads.checkMainThread();
            CaptureSessionHolder captureSession = cameraUseCase.captureSession;

            // The old session and surface are closed and their fields nulled before the rebuild,
            // so the new config never reuses them.
            if(captureSession != null) {
               captureSession.close();
               cameraUseCase.captureSession = null;
            }

            DeferrableSurface surface = cameraUseCase.deferrableSurface;

            if(surface != null) {
               surface.close();
               cameraUseCase.deferrableSurface = null;
            }

            pipeline.close();
            cameraUseCase.clearPipeline();
            ImageAnalysisConfig config = (ImageAnalysisConfig)cameraUseCase.currentConfig;
            StreamSpec params = cameraUseCase.sessionParams;
            // The new pipeline is stored before its build result replaces the session config.
            cameraUseCase.updateSessionConfig(List.of((cameraUseCase.pipeline = cameraUseCase.createPipeline(config, params)).build()));
            cameraUseCase.notifyReset();
      }
   }
}
