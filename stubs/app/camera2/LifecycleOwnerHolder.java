// Stand-in for CameraX's CameraInternal as a camera that takes control requests; no device runs here, so requests are only kept.
package app.camera2;

import androidx.camera.core.impl.CaptureConfig;
import java.util.ArrayList;
import java.util.List;

public class LifecycleOwnerHolder {
    public final Control control = new Control();

    public Control getControl() {
        return control;
    }

    /** The camera's control (CameraControlInternal). */
    public static class Control {
        public final List<CaptureConfig> submitted = new ArrayList<>();

        public void submit(CaptureConfig request) {
            submitted.add(request);
        }
    }
}
