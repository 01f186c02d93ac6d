// Stand-in for datatransport's ClientMetrics: the drop counts, window and storage stats collected
// for one upload.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

public class ClientMetrics {
    public final TimeWindow window;
    public final List logSourceMetrics;
    public final GlobalMetrics globalMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow window, List logSourceMetrics, GlobalMetrics globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }

    /**
     * datatransport's ClientMetrics.Builder: the time window, per-source drop lists, global storage
     * stats and app namespace being collected. The constructor's int and boolean are R8's merge kind
     * and flag; nothing reads them.
     */
    public static class Builder {
        public Object window;
        public List logSourceMetrics;
        public Object globalMetrics;
        public String appNamespace;

        public Builder(int kind, boolean flag) {
        }
    }
}
