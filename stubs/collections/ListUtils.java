// Stand-in for kotlin.collections' ArraysKt/CollectionsKt under the name collections.ListUtils: asList (listOf of an array), toSet; hands on to kotlin-stdlib.
package collections;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    /** listOf(*elements): a fixed-size list view of the array, empty for an empty one. */
    public static List asList(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** toSet: the distinct elements in their order. */
    public static <T> Set<T> toSet(T[] elements) {
        return ArraysKt.toSet(elements);
    }
}
