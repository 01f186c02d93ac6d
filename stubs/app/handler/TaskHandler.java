// Stand-in for a task handler (owner not known); only imported (ValueAdapter).
package app.handler;

public class TaskHandler {
}
