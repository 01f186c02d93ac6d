// Stand-in for kotlin.collections' ArraysKt/CollectionsKt under the name collections.ListUtils: byte-array joinToString (three spellings), asList (listOf of an array), toSet; hands on to kotlin-stdlib.
package collections;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListUtils {
    private ListUtils() {
    }

    /**
     * ByteArray.joinToString(separator, transform): mask is Kotlin's default-argument mask (the
     * callers pass 30: prefix, postfix, limit and truncated left at their defaults).
     */
    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return ArraysKt.joinToString(bytes,
                (mask & 1) != 0 ? ", " : separator, "", "", -1, "...",
                (mask & 32) != 0 || transform == null ? null : element -> (CharSequence) transform.invoke(element));
    }

    /** {@link #joinToString} under the name PearlPassAutofillService calls. */
    public static String encode(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return joinToString(bytes, separator, transform, mask);
    }

    /** {@link #joinToString} under the name VaultStore calls. */
    public static String encodeBytes(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return joinToString(bytes, separator, transform, mask);
    }

    /** listOf(*elements): a fixed-size list view of the array, empty for an empty one. */
    public static List asList(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** toSet: the distinct elements in their order. */
    public static <T> Set<T> toSet(T[] elements) {
        return ArraysKt.toSet(elements);
    }
}
