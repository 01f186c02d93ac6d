// Stand-in for CameraX's CameraInternal: a camera device, which here has nothing to release, and its info with the camera-state LiveData.
package app.camera2;

import com.google.common.util.concurrent.ListenableFuture;
import ready.CompletedFutures;

public class CallbackHolder {
    public ListenableFuture<Object> release() {
        return CompletedFutures.DONE;
    }

    public final Info cameraInfo = new Info();

    public Info getCameraInfo() {
        return cameraInfo;
    }

    /** CameraInfoInternal: the camera-state LiveData. */
    public static class Info {
        public final ObserverHolder stateData = new ObserverHolder() {
        };

        public ObserverHolder getStateData() {
            return stateData;
        }
    }
}
