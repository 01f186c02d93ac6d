// Stand-in for datatransport's ClientMetrics: the drop counts, window and storage stats collected
// for one upload.
package metrics;

import java.util.List;

public class MetricsSnapshot {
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
