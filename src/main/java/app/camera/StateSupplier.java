package app.camera;

import androidx.lifecycle.MutableLiveData;
import androidx.camera.camera2.pipe.integration.adapter.ZoomValue;
import androidx.camera.camera2.pipe.integration.impl.ZoomControl;
import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public final int kind;

    public final ZoomControl owner;

    public StateSupplier(ZoomControl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds a new state with 1.0 and the control's minZoomRatio and maxZoomRatio. Any other kind
        // wraps the control's default zoom state.
        switch (kind) {
            case 0:
                return new ZoomValue(1.0f, owner.minZoomRatio, owner.maxZoomRatio);
            default:
                return new MutableLiveData((ZoomValue) owner.defaultZoomState.getValue());
        }
    }
}
