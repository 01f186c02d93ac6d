// Stand-in for CameraX's ImageAnalysis.Builder (R8-merged builder, picked by kind): the options being set.
package app.session;

import app.camera2.CameraConfig;

public class ConfigCarrier {
    public final int kind;
    public final CameraConfig config = new CameraConfig();

    public ConfigCarrier(int kind) {
        this.kind = kind;
    }
}
