// Stand-in for CallbackToFutureAdapter.Completer as ValueAdapter names it; only imported.
package app.future;

public class FutureCompleter {
}
