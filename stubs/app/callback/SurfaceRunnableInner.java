// Stand-in for CameraX DefaultSurfaceProcessor's transformation-info listener lambda (R8-merged, picked by kind): keeps the last info.
package app.callback;

import app.preview.PreviewController;
import app.session.OutputConfig;
import app.session.TransformInfo;

public class SurfaceRunnableInner {
    public final int kind;
    public TransformInfo lastInfo;

    public SurfaceRunnableInner(int kind, PreviewController controller, OutputConfig request) {
        this.kind = kind;
    }

    public void onTransformationInfoUpdate(TransformInfo info) {
        lastInfo = info;
    }
}
