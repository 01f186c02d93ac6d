// Stand-in for datatransport's EventStore in its clean-up role: the store old events are removed from.
package eventstore;

public interface CleanupStore {
}
