// Stand-in for DataStore's data flow: a kotlinx-coroutines Flow.
package app.flow;

import kotlinx.coroutines.flow.Flow;

public interface DataStream extends Flow<Object> {
}
