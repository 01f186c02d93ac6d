// Stand-in for CameraX's ProcessCameraProvider, a registry.CallbackRegistry (the CameraX instance and application
// context its init transform stores). No camera device exists here: binding checks that the device lists a camera with the selector's lens (CameraManager), records the camera selector and use cases, asks previews for a surface and gives back a bound camera.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import androidx.camera.core.CameraSelector;
import registry.CallbackRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider extends CallbackRegistry {
    /** The process-wide provider. */
    public static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    /** The same provider, as the getInstance transform returns it. */
    public static final ProcessCameraProvider EMPTY = INSTANCE;

    /** The resolution the bound camera asks previews for. */
    public static final Size PREVIEW_SIZE = new Size(640, 480);

    public final CameraRepository cameraRepository = new CameraRepository();

    private ProcessCameraProvider() {
    }

    public LifecycleCamera bindToLifecycle(LifecycleOwner owner, Object cameraSelector, Object... useCases) {
        if (cameraSelector instanceof CameraSelector && !hasCamera(((CameraSelector) cameraSelector).lensFacing)) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        LifecycleCamera camera = new LifecycleCamera(owner, cameraSelector, Arrays.asList(useCases));
        cameraRepository.bound.add(camera);
        // The camera opens at once and asks each preview for a surface at this stand-in's preview size.
        for (Object useCase : useCases) {
            if (useCase instanceof camera.PreviewUseCase) {
                ((camera.PreviewUseCase) useCase).requestSurface(PREVIEW_SIZE);
            }
        }
        return camera;
    }

    private boolean hasCamera(int lensFacing) {
        CameraManager manager = context.getSystemService(CameraManager.class);
        try {
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == lensFacing) {
                    return true;
                }
            }
        } catch (CameraAccessException unavailable) {
            // A camera service that cannot be reached offers no camera.
        }
        return false;
    }

    /** getInstance(Context): no camera service runs here, so the future holds the one provider at once. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        INSTANCE.context = context.getApplicationContext();
        SettableFuture<ProcessCameraProvider> future = SettableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /** The cameras bound to lifecycles (LifecycleCameraRepository). */
    public static final class CameraRepository {
        public final List<LifecycleCamera> bound = new ArrayList<>();

        /** Unbinds every use case from every lifecycle. */
        public void reset() {
            bound.clear();
        }
    }
}
