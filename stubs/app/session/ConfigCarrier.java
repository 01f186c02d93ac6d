// Stand-in for CameraX's ImageAnalysis.Builder (R8-merged builder, picked by kind): the options being set.
package app.session;

import androidx.camera.core.impl.MutableOptionsBundle;

public class ConfigCarrier {
    public final int kind;
    public final MutableOptionsBundle config = new MutableOptionsBundle();

    public ConfigCarrier(int kind) {
        this.kind = kind;
    }
}
