// Stand-in for kotlin.collections' firstOrNull under the name collections.IterableUtils (DialogShowListener); its firstOrNull is collections.ListUtils2's.
package collections;

public final class IterableUtils extends ListUtils2 {
    private IterableUtils() {
    }
}
