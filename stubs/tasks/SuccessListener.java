// Stand-in for Play services' OnSuccessListener, a supertype of CompositeCallback.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
