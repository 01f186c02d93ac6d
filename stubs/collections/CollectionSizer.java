// Stand-in for kotlin.collections' collectionSizeOrDefault(iterable, 10) under the name collections.CollectionSizer; all four spellings the callers use return that int capacity.
package collections;

import java.util.Collection;

public class CollectionSizer {
    protected CollectionSizer() {
    }

    /** The size of a Collection, 10 for any other Iterable: the capacity for a list built from it. */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    /** collectionSizeOrDefault(10), as {@link #sizeOrDefault}: an int capacity, not a copy. */
    public static int copyOf(Iterable iterable) {
        return sizeOrDefault(iterable);
    }

    /** collectionSizeOrDefault(10), as {@link #sizeOrDefault}. */
    public static int sizeOf(Iterable iterable) {
        return sizeOrDefault(iterable);
    }

    /** collectionSizeOrDefault(10), as {@link #sizeOrDefault}. */
    public static int capacityOf(Iterable iterable) {
        return sizeOrDefault(iterable);
    }
}
