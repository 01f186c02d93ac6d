// Stand-in for datatransport's GlobalMetrics: the storage stats.
package metrics;

public final class GlobalStats {
    public final StorageStats storage;

    public GlobalStats(StorageStats storage) {
        this.storage = storage;
    }
}
