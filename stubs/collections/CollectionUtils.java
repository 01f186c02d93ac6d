// Stand-in for Kotlin's listOf(element): a one-element list.
package collections;

import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List<Object> wrap(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
