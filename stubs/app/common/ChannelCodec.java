// Stand-in for the Pigeon/Flutter error-logging helpers of the plugins.
package app.common;

import android.util.Log;

public final class ChannelCodec {
    private ChannelCodec() {
    }

    public static void reportError(String code, String message, String details) {
        Log.e("PigeonError", code + ": " + message + (details.isEmpty() ? "" : " (" + details + ")"));
    }

    public static void logError(Throwable error, String prefix, String tag) {
        Log.w(tag, prefix + error);
    }
}
