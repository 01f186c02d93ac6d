// Stand-in for Play services' TaskCompletionSource: the one result of an asynchronous call.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public boolean complete;
    public Object result;

    public void setResult(Object result) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        this.result = result;
    }
}
