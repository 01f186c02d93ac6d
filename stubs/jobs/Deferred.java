// Stand-in for kotlinx-coroutines' Deferred: the value of a completed job.
package jobs;

public interface Deferred {
    Object getCompleted();
}
