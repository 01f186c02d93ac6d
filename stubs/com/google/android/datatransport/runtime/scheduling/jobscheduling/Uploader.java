// Stand-in for datatransport's Uploader: the event store it uploads from, under both names its
// callers use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public class Uploader {
    public final SQLiteEventStore store;
    public final SQLiteEventStore eventStore;

    public Uploader(SQLiteEventStore store) {
        this.store = store;
        this.eventStore = store;
    }
}
