// Stand-in for CameraX's ProcessCameraProvider.getInstance(Context): no camera service runs here, so the future holds the one provider at once.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

import app.future.ProviderFuture;
import camera.lifecycle.FaceSource;

public final class Q6 {
    private Q6() {
    }

    public static ProviderFuture a(Context context) {
        FaceSource.INSTANCE.context = context.getApplicationContext();
        ProviderFuture future = new ProviderFuture();
        future.complete(FaceSource.INSTANCE);
        return future;
    }
}
