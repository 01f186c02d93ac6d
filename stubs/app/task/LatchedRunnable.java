// Stand-in for an unidentified library task run before a latch is counted down.
package app.task;

public interface LatchedRunnable extends Runnable {
}
