// Stand-in for Play services' OnCompleteListener: told when a task completes, whatever its result.
package tasks;

public interface CompleteListener {
    void onComplete(TaskHandle task);
}
