/*
 * Session error listener that throws away a broken session config, builds a fresh one and installs
 * it on the use case, then signals a reset. The kind fixed at construction decides which use case
 * type is cast from owner and which rebuild path runs. The value field carries the one input that
 * rebuild needs.
 */
package app.camera;

import android.util.Size;

import androidx.camera.core.impl.utils.Threads;
import androidx.camera.camera2.pipe.integration.impl.MeteringRepeating;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.StreamSpec;
import app.session.CameraUseCase;
import androidx.camera.core.UseCase;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Rebuilds the owner's session config after a session error. kind 0 expects a MeteringRepeating owner
 * and a Size value. Other kinds expect a CameraUseCase owner and a SessionConfig.Builder value.
 */
public final class ConfigCallback implements SessionConfig.ErrorListener {
   public final int kind;
   public final UseCase owner;
   public final Object value;

   public ConfigCallback(UseCase owner, Object value, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final void onError(SessionConfig request, SessionConfig.SessionError result) {
      switch(this.kind) {
         case 0:
            MeteringRepeating useCase = (MeteringRepeating) this.owner;

            Size size = (Size) this.value;

            // Builds a new pipeline at the stored size and replaces the session config with a
            // one-element list holding it; notifyReset only runs once the new config is in place.
            useCase.updateSessionConfig(CollectionsKt.listOf(useCase.createPipeline(size).build()));
            useCase.notifyReset();
            break;

         default:
            CameraUseCase cameraUseCase = (CameraUseCase) this.owner;
            SessionConfig.Builder pipeline = (SessionConfig.Builder) this.value;

            // A use case no longer attached to a camera has nothing to rebuild, so the error is
            // ignored.
            if (cameraUseCase.getCamera() == null) {
               break;
            }

            // The close-and-rebuild steps below must run on the main thread; checkMainThread
            // throws otherwise.
            Threads.checkMainThread();
            SessionConfig.CloseableErrorListener captureSession = cameraUseCase.captureSession;

            // Each old resource is closed and its field nulled, so a later error finds null and
            // does not close the same object twice.
            if(captureSession != null) {
               captureSession.close();
               cameraUseCase.captureSession = null;
            }

            DeferrableSurface surface = cameraUseCase.deferrableSurface;

            if(surface != null) {
               surface.close();
               cameraUseCase.deferrableSurface = null;
            }

            // The builder captured at construction is closed and the pipeline cleared before a
            // replacement is created from the current config and stream spec; the cast assumes the
            // current config is an ImageAnalysisConfig.
            pipeline.close();
            cameraUseCase.clearPipeline();
            ImageAnalysisConfig config = (ImageAnalysisConfig)cameraUseCase.currentConfig;
            StreamSpec params = cameraUseCase.sessionParams;
            // The new builder is stored back on the use case as well as built into the
            // single-element config list.
            cameraUseCase.updateSessionConfig(List.of((cameraUseCase.pipeline = cameraUseCase.createPipeline(config, params)).build()));
            cameraUseCase.notifyReset();
      }
   }
}
