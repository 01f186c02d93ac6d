// Stand-in for Play services' Task, as complete listeners receive it.
package tasks;

public abstract class TaskHandle {
}
