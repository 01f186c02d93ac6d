// Stand-in for Flutter's DartExecutor. No Dart runs here: execute records the entrypoint and its
// arguments, and the messenger carries the channels.
package engine;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.List;

public final class DartExecutor {
    public final BinaryMessenger binaryMessenger = new BinaryMessenger();
    public EntrypointSpec entrypoint;
    public List entrypointArgs;

    /** As the engine does, a second run on a running executor is logged and ignored. */
    public void execute(EntrypointSpec entrypoint, List args) {
        if (this.entrypoint != null) {
            Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.");
            return;
        }
        this.entrypoint = entrypoint;
        this.entrypointArgs = args;
    }
}
