// Stand-in for datatransport's LogSourceMetrics: the drops of one log source.
package metrics;

import java.util.List;

public final class SourceDrops {
    public final String logSource;
    public final List drops;

    public SourceDrops(String logSource, List drops) {
        this.logSource = logSource;
        this.drops = drops;
    }
}
