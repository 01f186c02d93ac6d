// Stand-in for Play services' Task as ValueAdapter names it; only imported.
package app.tasks;

public class Task {
}
