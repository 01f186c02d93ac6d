// Stand-in for a kotlinx-coroutines CoroutineScope under the name app.flow.TaskScope.
package app.flow;

public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}
