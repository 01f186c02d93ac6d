// Stand-in for kotlinx-coroutines' CompletableDeferred: a job that a value, an error or a cancellation completes.
package jobs;

public interface Subscriber extends FlowJob, Observer {
}
