// Stand-in for Play services' OnCompleteListener, a supertype of CompositeCallback.
package tasks;

public interface CompleteListener {
}
