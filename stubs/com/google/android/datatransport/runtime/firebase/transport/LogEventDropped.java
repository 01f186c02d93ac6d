// Stand-in for datatransport's LogEventDropped: a drop count and its reason.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public final long count;
    public final Reason reason;

    public LogEventDropped(long count, Reason reason) {
        this.count = count;
        this.reason = reason;
    }

    /** datatransport's LogEventDropped.Reason: why events were dropped, with its number. */
    public enum Reason {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR;

        public int getNumber() {
            return ordinal();
        }
    }
}
