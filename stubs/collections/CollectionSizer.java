// Stand-in for Kotlin's collectionSizeOrDefault(10): the size of a collection, else 10.
package collections;

import java.util.Collection;

public final class CollectionSizer {
    private CollectionSizer() {
    }

    public static int capacityOf(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
