// Stand-in for Flutter's FlutterActivityAndFragmentDelegate: the engine and whether it came from
// the host.
package io.flutter.embedding.android;

import io.flutter.embedding.engine.FlutterEngine;

public final class FlutterActivityAndFragmentDelegate {
    public final FlutterEngine flutterEngine;
    public final boolean isFlutterEngineFromHost;

    public FlutterActivityAndFragmentDelegate(FlutterEngine flutterEngine, boolean isFlutterEngineFromHost) {
        this.flutterEngine = flutterEngine;
        this.isFlutterEngineFromHost = isFlutterEngineFromHost;
    }
}
