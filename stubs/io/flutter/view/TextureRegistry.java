// Stand-in for the Flutter embedding's TextureRegistry, for its SurfaceProducer (a texture whose
// Surface a camera preview draws into).
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    interface SurfaceProducer {
        /** Told of the surface's lifecycle. */
        interface Callback {
        }

        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();
    }
}
