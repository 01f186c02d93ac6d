// Stand-in for a camera-pipe-integration lazy initializer over the camera properties (R8-merged,
// picked by kind). Its body is not in the project; the only caller builds the lazy and never reads it.
package capture;

import app.camera.CameraDependencies;

import kotlin.jvm.functions.Function0;

public final class PropertyLambda implements Function0<Object> {
    public final int kind;

    public PropertyLambda(CameraDependencies properties, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("camera-pipe lazy initializer " + kind + " is not available");
    }
}
