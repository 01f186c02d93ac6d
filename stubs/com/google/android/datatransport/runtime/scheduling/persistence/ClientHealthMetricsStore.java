// Stand-in for datatransport's ClientHealthMetricsStore: the store the drop counts are read from.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
}
