/*
 * Builds a camera controller from its collaborators and acts as a StateListener. The constructor
 * checks its arguments and keeps only the use-case camera state provider. It then wraps a lambda
 * over the camera properties and a lambda over this controller in lazy initializers. Its onChanged
 * callback does nothing for any value.
 */
package app.camera;

import androidx.camera.camera2.pipe.integration.compat.workaround.UseTorchAsFlash;
import capture.PropertyLambda;
import androidx.camera.camera2.pipe.integration.adapter.CaptureConfigAdapter;
import androidx.camera.camera2.pipe.integration.impl.ComboRequestListener;
import androidx.camera.camera2.pipe.integration.impl.FlashControl;
import androidx.camera.camera2.pipe.integration.impl.VideoUsageControl;
import inject.StateProvider;
import lambdas.ControllerLambda;
import androidx.camera.camera2.pipe.integration.config.UseCaseGraphContext;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CameraController implements StateListener {

    /**
     * Supplies the use-case camera state; it is set once in the constructor and never reassigned.
     */
    public final StateProvider useCaseState;

    public CameraController(

            CaptureConfigAdapter configAdapter,
            FlashControl flashControl,
            TorchControl torchControl,
            VideoUsageControl videoUsageControl,
            ThreadGuard threads,

            ComboRequestListener requestListener,
            UseTorchAsFlash useTorchAsFlash,

            CameraDependencies cameraProperties,

            StateProvider useCaseCameraStateProvider,

            UseCaseGraphContext useCaseGraphContext
    ) {
        // Every argument except useTorchAsFlash is checked non-null before anything is built.
        Intrinsics.checkNotNullParameter(configAdapter, "configAdapter");
        Intrinsics.checkNotNullParameter(flashControl, "flashControl");
        Intrinsics.checkNotNullParameter(torchControl, "torchControl");
        Intrinsics.checkNotNullParameter(videoUsageControl, "videoUsageControl");
        Intrinsics.checkNotNullParameter(threads, "threads");
        Intrinsics.checkNotNullParameter(requestListener, "requestListener");
        Intrinsics.checkNotNullParameter(cameraProperties, "cameraProperties");
        Intrinsics.checkNotNullParameter(useCaseCameraStateProvider, "useCaseCameraStateProvider");
        Intrinsics.checkNotNullParameter(useCaseGraphContext, "useCaseGraphContext");
        // Of all the arguments, only this provider is stored in a field; cameraProperties reaches
        // the lambda below, and the rest are only null-checked.
        this.useCaseState = useCaseCameraStateProvider;

        PropertyLambda provider = new PropertyLambda(cameraProperties, 1);

        // Kotlin's lazy runs the wrapped lambda at most once, on the first read of its value;
        // nothing in this constructor reads it, so the lambda does not run here.
        LazyKt.lazy(provider);

        // The lambda captures this controller before construction has finished, so it must not
        // rely on fields assigned after this point.
        ControllerLambda listener = new ControllerLambda(this, 4);

        LazyKt.lazy(listener);

        new EmptyCameraConfig();
    }

    /**
     * Accepts any int, including 0 or negative values, and changes no state.
     */
    @Override
    public final void onChanged(int i) {

    }
}
