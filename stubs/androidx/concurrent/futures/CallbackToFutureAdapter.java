// Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter: getFuture makes a future and hands its completer to the
// resolver; the future is done when the completer completes it or the resolver throws.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import completer.CompletionCallback;
import messaging.ResultHandler;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    public static ListenableFuture<Object> getFuture(ResultHandler resolver) {
        Pending pending = new Pending();
        try {
            resolver.shutdown(pending);
        } catch (RuntimeException e) {
            pending.complete(null);
        }
        return pending;
    }

    /** The future and its completer; a second completion is ignored. */
    public static final class Pending extends AbstractFuture<Object> implements CompletionCallback {
        @Override
        public void complete(Object value) {
            set(value);
        }
    }
}
