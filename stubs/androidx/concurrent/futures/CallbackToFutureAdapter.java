// Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter: getFuture makes a future and hands its completer to the
// resolver; the future is done when the completer completes it or the resolver throws.
package androidx.concurrent.futures;

import completer.CompletionCallback;
import listenable.ShutdownFuture;
import messaging.ResultHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    public static ShutdownFuture getFuture(ResultHandler resolver) {
        Pending pending = new Pending();
        try {
            resolver.shutdown(pending);
        } catch (RuntimeException e) {
            pending.complete(null);
        }
        return pending;
    }

    /** The future and its completer. */
    public static final class Pending implements ShutdownFuture, CompletionCallback {
        private final List<Object[]> listeners = new ArrayList<>();
        private boolean done;

        @Override
        public void complete(Object value) {
            List<Object[]> toRun;
            synchronized (this) {
                if (done) {
                    return;
                }
                done = true;
                toRun = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (Object[] entry : toRun) {
                ((Executor) entry[1]).execute((Runnable) entry[0]);
            }
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            synchronized (this) {
                if (!done) {
                    listeners.add(new Object[]{listener, executor});
                    return;
                }
            }
            executor.execute(listener);
        }
    }
}
