// Stand-in for Kotlin's Continuation as DataStore's compiled suspend calls take it.
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface Resumable extends Continuation<Object> {
}
