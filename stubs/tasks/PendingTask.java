// Stand-in for Play services' Task as the ML Kit face detectors return it: completed once with a result or a failure; listeners run when it completes (at once if it already has), in the order they were added.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class PendingTask {
    private final List<Object> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public PendingTask addOnSuccessListener(SuccessListener listener) {
        return add(listener);
    }

    public PendingTask addOnCompleteListener(CompletionListener listener) {
        return add(listener);
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    private PendingTask add(Object listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        notify(listener);
        return this;
    }

    private void finish(Object value, Exception error) {
        List<Object> pending;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object listener : pending) {
            notify(listener);
        }
    }

    private void notify(Object listener) {
        if (listener instanceof CompletionListener) {
            ((CompletionListener) listener).onComplete(this);
        } else if (listener instanceof SuccessListener && isSuccessful()) {
            ((SuccessListener) listener).onSuccess(result);
        }
    }
}
