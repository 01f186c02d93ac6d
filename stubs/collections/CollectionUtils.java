// Stand-in for kotlin.collections' listOf(element) under the name collections.CollectionUtils (listOf in Java, wrap in ChannelHandler.kt); hands on to kotlin-stdlib.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** An immutable list of the one element (null included). */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /** {@link #listOf} under the name ChannelHandler.kt calls. */
    public static <T> List<T> wrap(T element) {
        return listOf(element);
    }
}
