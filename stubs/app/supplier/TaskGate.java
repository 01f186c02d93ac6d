// Stand-in for a task gate (owner not known); only imported (ValueAdapter).
package app.supplier;

public class TaskGate {
}
