// Stand-in for kotlin.collections' listOf(element) under the name app.collections.CollectionUtils; hands on to collections.CollectionUtils.
package app.collections;

import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> listOfOne(T element) {
        return collections.CollectionUtils.listOf(element);
    }
}
