// Stand-in for Kotlin's listOf(vararg elements): a list of the given elements.
package collections;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static List<Object> asList(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
