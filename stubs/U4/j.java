// Stand-in for kotlin.collections.ArraysKt under its obfuscated name U4.j: i = filterNotNull, j = ByteArray.joinToString, l = toSet; hands on to collections.ListUtils and kotlin-stdlib.
package U4;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class j {
    private j() {
    }

    /** filterNotNull: the non-null elements, in order, in a new ArrayList. */
    public static ArrayList i(Object[] elements) {
        return ArraysKt.filterNotNullTo(elements, new ArrayList());
    }

    /**
     * ByteArray.joinToString(separator, transform): mask is Kotlin's default-argument mask (the
     * callers pass 30: prefix, postfix, limit and truncated left at their defaults).
     */
    public static String j(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return collections.ListUtils.joinToString(bytes, separator, transform, mask);
    }

    /** toSet: the distinct elements in their order. */
    public static <T> Set<T> l(T[] elements) {
        return collections.ListUtils.toSet(elements);
    }
}
