// Stand-in for a Play services Task listener as ValueAdapter declares it; ValueAdapter has no methods, so it declares none.
package app.tasks;

public interface TaskDoneListener {
}
