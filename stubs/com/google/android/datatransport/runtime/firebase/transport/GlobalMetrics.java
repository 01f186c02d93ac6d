// Stand-in for datatransport's GlobalMetrics: the storage stats.
package com.google.android.datatransport.runtime.firebase.transport;

public final class GlobalMetrics {
    public final StorageMetrics storage;

    public GlobalMetrics(StorageMetrics storage) {
        this.storage = storage;
    }
}
