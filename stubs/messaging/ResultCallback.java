// Stand-in for the callback a Pigeon host API method is given, under the name the product-details
// listener uses; the same thing as results.ReplyCallback.
package messaging;

import results.ReplyCallback;

public interface ResultCallback extends ReplyCallback {
}
