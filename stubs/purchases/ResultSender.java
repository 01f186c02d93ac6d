// Stand-in for the in_app_purchase helper that answers a host API call with a successful result,
// under the name the product-details listener uses; hands on to billing.ReplySender.
package purchases;

import billing.ReplySender;
import messaging.ResultCallback;

public final class ResultSender {
    private ResultSender() {
    }

    public static void send(Object result, ResultCallback callback) {
        ReplySender.send(result, callback);
    }
}
