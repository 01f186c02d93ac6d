// Stand-in for CallbackToFutureAdapter.Resolver: handed the completer of a new future, returns a
// label for it.
package messaging;

import completer.CompletionCallback;

public interface ResultHandler {
    Object shutdown(CompletionCallback completer);
}
