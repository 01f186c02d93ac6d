// Stand-in for CameraX's Logger: isLogLevelEnabled = is the level logged for the tag, e = log an
// error.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static boolean isLogLevelEnabled(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
