// Stand-in for CameraX's CameraInternal as a camera that takes control requests; no device runs here, so requests are only kept.
package app.camera2;

import java.util.ArrayList;
import java.util.List;

public class LifecycleOwnerHolder {
    public final Control control = new Control();

    public Control getControl() {
        return control;
    }

    /** The camera's control (CameraControlInternal). */
    public static class Control {
        public final List<ControlRequest> submitted = new ArrayList<>();

        public void submit(ControlRequest request) {
            submitted.add(request);
        }
    }
}
