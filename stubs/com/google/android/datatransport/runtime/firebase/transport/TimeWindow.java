// Stand-in for datatransport's TimeWindow: start and end of the metrics period in ms.
package com.google.android.datatransport.runtime.firebase.transport;

public final class TimeWindow {
    public final long startMs;
    public final long endMs;

    public TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
