// Stand-in for Play services' OnCompleteListener as ValueAdapter declares it; ValueAdapter has no methods, so it declares none.
package app.tasks;

public interface TaskCompleteListener {
}
