// Stand-in for GMS TaskCompletionSource: keeps the result it is set with.
package app.tasks;

public class TaskCompletion {
    public boolean complete;
    public Object result;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }
}
