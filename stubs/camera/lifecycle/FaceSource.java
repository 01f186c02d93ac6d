// Stand-in for CameraX's ProcessCameraProvider. No camera device exists here: binding records the owner, camera selector and use cases and gives back a bound camera.
package camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import app.camera2.CameraInfoHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FaceSource {
    /** The process-wide provider. */
    public static final FaceSource INSTANCE = new FaceSource();
    /** The same provider, as the getInstance transform returns it. */
    public static final FaceSource EMPTY = INSTANCE;

    public final CameraRepository cameraRepository = new CameraRepository();

    private FaceSource() {
    }

    public BoundCamera bindToLifecycle(LifecycleOwner owner, Object cameraSelector, Object... useCases) {
        BoundCamera camera = new BoundCamera(owner, cameraSelector, Arrays.asList(useCases));
        cameraRepository.bound.add(camera);
        return camera;
    }

    /** The cameras bound to lifecycles (LifecycleCameraRepository). */
    public static final class CameraRepository {
        public final List<BoundCamera> bound = new ArrayList<>();

        /** Unbinds every use case from every lifecycle. */
        public void reset() {
            bound.clear();
        }
    }
}
