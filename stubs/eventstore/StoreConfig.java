// Stand-in for datatransport's EventStoreConfig: the size limits of the event store.
package eventstore;

public final class StoreConfig {
    /** This stand-in's defaults: 10 MiB of database pages, payloads above 80 KiB split into chunks. */
    public static final StoreConfig DEFAULT = new StoreConfig(10L * 1024 * 1024, 80 * 1024);

    public final long maxStorageBytes;
    public final int maxBlobBytes;

    public StoreConfig(long maxStorageBytes, int maxBlobBytes) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxBlobBytes = maxBlobBytes;
    }
}
