// Stand-in for the in_app_purchase helper that answers a host API call with a successful result.
package billing;

import results.ReplyCallback;

public final class ReplySender {
    private ReplySender() {
    }

    public static void send(Object result, ReplyCallback callback) {
        callback.reply(result);
    }
}
