// Stand-in for Play services' OnCompleteListener, a supertype of CompositeCallback: told when a task completes.
package tasks;

public interface CompleteListener {
    void onComplete(TaskHandle task);
}
