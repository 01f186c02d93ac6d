// Stand-in for kotlin.collections.ArraysKt under its obfuscated name U4.j: i = filterNotNull, l = toSet; hands on to collections.ListUtils and kotlin-stdlib.
package U4;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.ArraysKt;

public final class j {
    private j() {
    }

    /** filterNotNull: the non-null elements, in order, in a new ArrayList. */
    public static ArrayList i(Object[] elements) {
        return ArraysKt.filterNotNullTo(elements, new ArrayList());
    }

    /** toSet: the distinct elements in their order. */
    public static <T> Set<T> l(T[] elements) {
        return collections.ListUtils.toSet(elements);
    }
}
