// Stand-in for a kotlinx-coroutines Job under the name app.flow.FlowJob: cancel(cause).
package app.flow;

public interface FlowJob {
    void cancel(Object cause);
}
