// Stand-in for datatransport's EventStoreConfig: the store's limits.
package com.google.android.datatransport.runtime.scheduling.persistence;

public class EventStoreConfig {
    /** This stand-in's defaults: batches of 200, a week's age, 10 MiB of pages, payloads above 80 KiB split into chunks. */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(200, 7L * 24 * 60 * 60 * 1000, 10L * 1024 * 1024, 80 * 1024);

    public final int loadBatchSize;
    public final long maxAgeMs;
    public final long maxStorageBytes;
    public final int maxBlobBytes;

    public EventStoreConfig(int loadBatchSize, long maxAgeMs, long maxStorageBytes, int maxBlobBytes) {
        this.loadBatchSize = loadBatchSize;
        this.maxAgeMs = maxAgeMs;
        this.maxStorageBytes = maxStorageBytes;
        this.maxBlobBytes = maxBlobBytes;
    }
}
