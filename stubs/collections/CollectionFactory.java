// Stand-in for kotlin.collections' listOf(vararg) / setOf(vararg) under the name collections.CollectionFactory (FieldRules, Identity, PublicSuffixes).
package collections;

import java.util.List;
import java.util.Set;

public class CollectionFactory {
    protected CollectionFactory() {
    }

    /** listOf(*elements). */
    public static List listOf(Object[] elements) {
        return ListUtils.asList(elements);
    }

    /** setOf(*elements): the distinct elements in their order. */
    public static <T> Set<T> setOf(T[] elements) {
        return ListUtils.toSet(elements);
    }
}
