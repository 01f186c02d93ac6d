// Stand-in for datatransport's ClientHealthMetricsStore: the store the drop counts are read from.
package eventstore;

public interface MetricsStore {
}
