// Stand-in for kotlin.collections' firstOrNull under the name collections.IterableUtils (DialogShowListener); hands on to collections.ListUtils2.
package collections;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static Object firstOrNull(Iterable elements) {
        return ListUtils2.firstOrNull(elements);
    }
}
