// Stand-in for two R8 outlines under one name: the webview Pigeon error reporter (reportError) and the
// exception-logger outline (logError, as helpers.Strings.logFailure).
package app.common;

import android.util.Log;

public final class ChannelCodec {
    private ChannelCodec() {
    }

    public static void reportError(String code, String message, String details) {
        Log.e("PigeonError", code + ": " + message + (details.isEmpty() ? "" : " (" + details + ")"));
    }

    public static void logError(Throwable error, String prefix, String tag) {
        helpers.Strings.logFailure(error, prefix, tag);
    }
}
