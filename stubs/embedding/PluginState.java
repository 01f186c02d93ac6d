// Stand-in for the state of Flutter's activity delegate: whether its engine came from the host
// (the engine cache) rather than being created for this activity.
package embedding;

import io.flutter.embedding.engine.FlutterEngine;

public final class PluginState {
    public final FlutterEngine engine;
    public final EngineState engineState;

    public PluginState(FlutterEngine engine, boolean fromHost) {
        this.engine = engine;
        this.engineState = new EngineState(fromHost);
    }

    public static final class EngineState {
        public final boolean attached;

        public EngineState(boolean attached) {
            this.attached = attached;
        }
    }
}
