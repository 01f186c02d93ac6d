// Stand-in for datatransport's LogSourceMetrics: the drops of one log source.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

public final class LogSourceMetrics {
    public final String logSource;
    public final List drops;

    public LogSourceMetrics(String logSource, List drops) {
        this.logSource = logSource;
        this.drops = drops;
    }
}
