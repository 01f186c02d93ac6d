// Stand-in for datatransport's SQLiteEventStore.Function: a step run on a database or a cursor.
package eventstore;

public interface StoreFunction {
    Object apply(Object input);
}
