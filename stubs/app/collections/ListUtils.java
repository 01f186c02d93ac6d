// Stand-in for kotlin.collections' listOf(vararg) and listOfNotNull(vararg) under the name app.collections.ListUtils (TaskRunnable).
package app.collections;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** listOf(*elements). */
    public static List listOf(Object[] elements) {
        return collections.ListUtils.asList(elements);
    }

    /** The non-null elements, in order (filterNotNull). */
    public static List withoutNulls(Object[] elements) {
        return U4.j.i(elements);
    }
}
