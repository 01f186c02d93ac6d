// Stand-in for kotlin.collections.CollectionsKt under the name collections.ListUtils2 (joinToString, plus, toList, first, last, firstOrNull, sortedWith, toSet, zip); hands on to kotlin-stdlib.
package collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class ListUtils2 {
    protected ListUtils2() {
    }

    /**
     * joinToString(separator, prefix, postfix, transform): mask is Kotlin's default-argument mask
     * (bit 0 separator, 1 prefix, 2 postfix, 5 transform; limit and truncated stay at their
     * defaults). The callers pass 62: only the separator given.
     */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(elements,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 || transform == null ? null : element -> (CharSequence) transform.invoke(element));
    }

    /**
     * Collection.plus(element), arguments in the sources' (element, collection) order: a new list
     * of the collection's elements followed by element.
     */
    public static List plus(Object element, Collection elements) {
        return CollectionsKt.plus(elements, element);
    }

    /** toList: a read-only copy. */
    public static List toImmutableList(Iterable elements) {
        return CollectionsKt.toList(elements);
    }

    /** first: throws NoSuchElementException when empty. */
    public static Object first(Iterable elements) {
        return CollectionsKt.first(elements);
    }

    /** last: throws NoSuchElementException when empty. */
    public static Object last(List elements) {
        return CollectionsKt.last(elements);
    }

    /** firstOrNull. */
    public static Object firstOrNull(Iterable elements) {
        return CollectionsKt.firstOrNull(elements);
    }

    /** sortedWith: a new list sorted by comparator, stable. */
    public static List sortedWith(Iterable elements, Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    /** toSet: the distinct elements in their order. */
    public static Set toSet(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }

    /** zip: pairs (as tuples.Pair2) of elements at the same index, as long as the shorter one. */
    public static List zip(Iterable first, Iterable second) {
        return CollectionsKt.zip(first, second, (a, b) -> new tuples.Pair2(a, b));
    }
}
