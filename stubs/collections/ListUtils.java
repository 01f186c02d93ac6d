// Stand-in for kotlin.collections.ArraysKt under the name collections.ListUtils: byte-array joinToString (three spellings); hands on to kotlin-stdlib.
package collections;

import kotlin.collections.ArraysKt;

public final class ListUtils {
    private ListUtils() {
    }

    /**
     * ByteArray.joinToString(separator, transform): mask is Kotlin's default-argument mask (the
     * callers pass 30: prefix, postfix, limit and truncated left at their defaults).
     */
    public static String joinToString(byte[] bytes, CharSequence separator, h5.l_2 transform, int mask) {
        return ArraysKt.joinToString(bytes,
                (mask & 1) != 0 ? ", " : separator, "", "", -1, "...",
                (mask & 32) != 0 || transform == null ? null : element -> (CharSequence) transform.f(element));
    }

    /** {@link #joinToString} under the name PearlPassAutofillService calls. */
    public static String encode(byte[] bytes, CharSequence separator, h5.l_2 transform, int mask) {
        return joinToString(bytes, separator, transform, mask);
    }

    /** {@link #joinToString} under the name VaultStore calls. */
    public static String encodeBytes(byte[] bytes, CharSequence separator, h5.l_2 transform, int mask) {
        return joinToString(bytes, separator, transform, mask);
    }
}
