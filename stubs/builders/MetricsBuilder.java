// Stand-in for datatransport's ClientMetrics.Builder (R8-merged builder): the time window, per-log-source drops, storage stats and app namespace.
package builders;

import java.util.List;

public final class MetricsBuilder {
    public final int kind;
    public Object window;
    public List logSourceMetrics;
    public Object globalMetrics;
    public String appNamespace;

    public MetricsBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}
