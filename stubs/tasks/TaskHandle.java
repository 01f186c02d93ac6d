// Stand-in for Play services' Task as ML Kit hands it out.
package tasks;

public interface TaskHandle {
}
