// Stand-in for a camera-pipe-integration lazy initializer over the capture pipeline (R8-merged,
// picked by kind). Its body is not in the project; the only caller builds the lazy and never reads it.
package lambdas;

import app.camera.CameraController;

import kotlin.jvm.functions.Function0;

public final class ControllerLambda implements Function0<Object> {
    public final int kind;

    public ControllerLambda(CameraController controller, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("camera-pipe lazy initializer " + kind + " is not available");
    }
}
