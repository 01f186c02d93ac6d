// Stand-in for Flutter's FlutterFragment as FlutterFragmentActivity holds it: its delegate, which
// knows whether the engine came from the host (the engine cache) rather than being created for
// this activity. No fragment is shown here.
package io.flutter.embedding.android;

import io.flutter.embedding.engine.FlutterEngine;

public final class FlutterFragment {
    public final FlutterActivityAndFragmentDelegate delegate;

    public FlutterFragment(FlutterEngine flutterEngine, boolean isFlutterEngineFromHost) {
        this.delegate = new FlutterActivityAndFragmentDelegate(flutterEngine, isFlutterEngineFromHost);
    }

    public FlutterEngine getFlutterEngine() {
        return delegate.flutterEngine;
    }
}
