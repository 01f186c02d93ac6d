// Stand-in for CameraX's ContextUtil: the application context of a context.
package androidx.camera.core.impl.utils;

import android.content.Context;

public final class ContextUtil {
    private ContextUtil() {
    }

    public static Context from(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
