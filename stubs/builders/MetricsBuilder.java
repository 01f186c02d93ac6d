// Stand-in for datatransport's ClientMetrics.Builder: the time window, per-source drop lists,
// global storage stats and app namespace being collected. The constructor's int and boolean are
// R8's merge kind and flag; nothing reads them.
package builders;

import java.util.List;

public class MetricsBuilder {
    public Object window;
    public List logSourceMetrics;
    public Object globalMetrics;
    public String appNamespace;

    public MetricsBuilder(int kind, boolean flag) {
    }
}
