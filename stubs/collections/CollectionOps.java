// Stand-in for kotlin.collections.CollectionsKt under the name collections.CollectionOps (joinToString, last; Identity, PublicSuffixes); hands on to collections.ListUtils2.
package collections;

import java.util.List;

public final class CollectionOps {
    private CollectionOps() {
    }

    /** joinToString with Kotlin's default-argument mask; see ListUtils2.joinToString. */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, h5.l_2 transform, int mask) {
        return ListUtils2.joinToString(elements, separator, prefix, postfix, transform, mask);
    }

    /** last: throws NoSuchElementException when empty. */
    public static Object last(List elements) {
        return ListUtils2.last(elements);
    }
}
