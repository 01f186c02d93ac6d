// Stand-in for kotlinx-coroutines' Deferred under the name jobs.PendingValue: the value of a completed job.
package jobs;

public interface PendingValue {
    Object getResult();
}
