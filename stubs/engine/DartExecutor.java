// Stand-in for Flutter's DartExecutor. No Dart runs here: execute records the entrypoint and its
// arguments, and the messenger carries the channels.
package engine;

import messaging.BinaryMessenger;

import java.util.List;

public final class DartExecutor {
    public final BinaryMessenger binaryMessenger = new BinaryMessenger();
    public EntrypointSpec entrypoint;
    public List entrypointArgs;

    public void execute(EntrypointSpec entrypoint, List args) {
        if (this.entrypoint != null) {
            throw new IllegalStateException("DartExecutor is already executing Dart");
        }
        this.entrypoint = entrypoint;
        this.entrypointArgs = args;
    }
}
