// Stand-in for the callback a Pigeon host API method is given, as the product-details listener
// names it; the same thing as results.ReplyCallback.
package messaging;

import results.ReplyCallback;

public interface ResultCallback extends ReplyCallback {
}
