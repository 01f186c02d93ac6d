package app.camera;

import androidx.lifecycle.MutableLiveData;
import config.ZoomState;
import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public final int kind;

    public final ZoomTracker owner;

    public StateSupplier(ZoomTracker owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds a new state with 1.0 and the tracker's minZoom and maxZoom. Any other kind
        // wraps the tracker's current value.
        switch (kind) {
            case 0:
                return new ZoomState(1.0f, owner.minZoom, owner.maxZoom);
            default:
                return new MutableLiveData((ZoomState) owner.zoomState.getValue());
        }
    }
}
