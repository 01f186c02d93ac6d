/*
 * Defers a capture-progress notification so it can run on an executor. The constructor captures
 * the session, request and partial result, and run later passes them unchanged to the wrapped
 * callback's onCaptureProgressed. The kind value does not change the outcome, since both branches
 * of run make the same call.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import app.camera2.CaptureSequenceHolder;
import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper;

public final class CaptureProgressRunnable implements Runnable {
   /**
    * Selects a branch in run; both branches forward the identical call, so any int value gives the
    * same behavior.
    */
   public final int kind;
   public final CaptureSequenceHolder owner;
   public final CameraCaptureSession session;
   public final CaptureRequest request;
   /**
    * Partial capture result, forwarded as-is and never read or modified here.
    */
   public final CaptureResult result;

   /**
    * owner is typed here as CaptureCallbackExecutorWrapper, so the casts in run always succeed.
    */
   public CaptureProgressRunnable(CaptureCallbackExecutorWrapper owner, CameraCaptureSession session, CaptureRequest request, CaptureResult result, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.session = session;
      this.request = request;
      this.result = result;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            CaptureCallbackExecutorWrapper captureHolder = (CaptureCallbackExecutorWrapper)owner;
            captureHolder.callback.onCaptureProgressed(this.session, this.request, this.result);
            break;
         default:
            captureHolder = (CaptureCallbackExecutorWrapper)owner;
            captureHolder.callback.onCaptureProgressed(this.session, this.request, this.result);
      }
   }
}
