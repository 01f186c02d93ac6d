// Stand-in for an unidentified library lifecycle observer (R8-merged, picked by kind) tying a sink to a host.
package app.lifecycle;

import app.activity.LifecycleHost;
import app.activity.LifecycleSink;

public class LifecycleCallback {
    public final int kind;
    public final LifecycleSink sink;
    public final LifecycleHost host;

    public LifecycleCallback(int kind, LifecycleSink sink, LifecycleHost host) {
        this.kind = kind;
        this.sink = sink;
        this.host = host;
    }
}
