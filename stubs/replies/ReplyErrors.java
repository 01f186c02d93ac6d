// Stand-in for the webview Pigeon codec's pigeon_newInstance callback: a failed reply is logged.
package replies;

import android.util.Log;

import proxy.ChannelException;

public final class ReplyErrors {
    private ReplyErrors() {
    }

    public static void sendError(ChannelException error, String typeName, Object value) {
        Log.w("PigeonProxyApiBaseCodec", "Failed to create new Dart proxy instance of " + typeName
                + ": " + value + ". " + error.code + ": " + error.getMessage() + " (" + error.details + ")");
    }

    public static void sendChannelError(String code, String message, String details, String typeName, Object value) {
        sendError(new ChannelException(code, message, details), typeName, value);
    }
}
