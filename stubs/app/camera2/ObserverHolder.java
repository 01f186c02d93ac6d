// Stand-in for the callback types R8 gave one name: ImageReaderProxy.OnImageAvailableListener
// (dispatchTo), camera-pipe's image-available listener (onImageAvailable), a retain-and-dispatch
// callback (retainAndDispatch) and LiveData's removeObserver. Every method has a body, so each
// implementer overrides only its own role.
package app.camera2;

import androidx.camera.core.impl.ImageReaderProxy;
import capture.FrameReader;

public interface ObserverHolder {
    default void retainAndDispatch(RetainedRef ref) {
    }

    default void dispatchTo(ImageReaderProxy reader) {
    }

    default void onImageAvailable(FrameReader reader) {
    }

    default void removeObserver(Object observer) {
    }
}
