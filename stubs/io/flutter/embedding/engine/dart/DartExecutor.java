// Stand-in for Flutter's DartExecutor. No Dart runs here: executeDartEntrypoint records the
// entrypoint and its arguments, and the messenger carries the channels.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.List;

public final class DartExecutor {
    public final BinaryMessenger binaryMessenger = new BinaryMessenger();
    public DartEntrypoint entrypoint;
    public List entrypointArgs;

    /** As the engine does, a second run on a running executor is logged and ignored. */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List dartEntrypointArgs) {
        if (this.entrypoint != null) {
            Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.");
            return;
        }
        this.entrypoint = dartEntrypoint;
        this.entrypointArgs = dartEntrypointArgs;
    }

    /** Flutter's DartExecutor.DartEntrypoint: the bundle path and the Dart function name. */
    public static final class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }
}
