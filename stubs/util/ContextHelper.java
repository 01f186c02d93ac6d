// Stand-in for CameraX's ContextUtil: the application context of a context.
package util;

import android.content.Context;

public final class ContextHelper {
    private ContextHelper() {
    }

    public static Context from(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
