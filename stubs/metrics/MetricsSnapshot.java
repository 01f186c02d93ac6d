// Stand-in for datatransport's ClientMetrics: window, per-source drops, storage stats and app namespace.
package metrics;

import java.util.List;

public final class MetricsSnapshot {
    /** A default read (and discarded) before the metrics are loaded. */
    public static int DEFAULT_VALUE;

    public final TimeWindow window;
    public final List logSourceMetrics;
    public final GlobalStats globalMetrics;
    public final String appNamespace;

    public MetricsSnapshot(TimeWindow window, List logSourceMetrics, GlobalStats globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
