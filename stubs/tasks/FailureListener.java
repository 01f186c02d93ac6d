// Stand-in for Play services' OnFailureListener, a supertype of CompositeCallback.
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
