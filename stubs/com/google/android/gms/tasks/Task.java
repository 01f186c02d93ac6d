// Stand-in for Play services' Task as the ML Kit face detectors return it: completed once with a result or a failure; listeners run when it completes (at once if it already has), in the order they were added.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task {
    private final List<Object> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public Task addOnSuccessListener(OnSuccessListener listener) {
        return add(listener);
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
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

    private Task add(Object listener) {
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
        if (listener instanceof OnCompleteListener) {
            ((OnCompleteListener) listener).onComplete(this);
        } else if (listener instanceof OnSuccessListener && isSuccessful()) {
            ((OnSuccessListener) listener).onSuccess(result);
        }
    }
}
