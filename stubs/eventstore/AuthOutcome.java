// Stand-in for datatransport's SQLiteEventStore.Function under the name camera.DispatchingTask
// implements; the same thing as eventstore.StoreFunction.
package eventstore;

public interface AuthOutcome extends StoreFunction {
}
