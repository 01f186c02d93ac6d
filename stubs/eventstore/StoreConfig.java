// Stand-in for datatransport's EventStoreConfig: the store's limits.
package eventstore;

public class StoreConfig {
    public final int loadBatchSize;
    public final long maxAgeMs;
    public final long maxStorageBytes;
    public final int maxBlobBytes;

    public StoreConfig(int loadBatchSize, long maxAgeMs, long maxStorageBytes, int maxBlobBytes) {
        this.loadBatchSize = loadBatchSize;
        this.maxAgeMs = maxAgeMs;
        this.maxStorageBytes = maxStorageBytes;
        this.maxBlobBytes = maxBlobBytes;
    }
}
