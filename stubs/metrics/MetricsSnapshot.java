// Stand-in for datatransport's ClientMetrics: the drop counts, window and storage stats collected
// for one upload. DEFAULT_VALUE is the static int R8 left beside it.
package metrics;

public class MetricsSnapshot {
    public static final int DEFAULT_VALUE = 0;
}
