package app.camera;

import androidx.camera.camera2.pipe.integration.impl.StillCaptureRequestControl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final StillCaptureRequestControl outer;
    public Object result;
    public int label;

    /**
     * Holds the controller and the last outcome so submitRequest can resume from label.
     */
    public SuspendContinuation(StillCaptureRequestControl owner, Continuation completion) {
        super(completion);
        this.outer = owner;
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-enters submitRequest with only this continuation; the other arguments are null.
        return StillCaptureRequestControl.submitRequest(this.outer,  null, null, this);
    }
}
