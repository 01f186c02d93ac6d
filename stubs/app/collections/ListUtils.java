// Stand-in for kotlin.collections' listOf(vararg) and listOfNotNull(vararg) under the name app.collections.ListUtils (TaskRunnable); its listOf is collections.CollectionFactory's.
package app.collections;

import java.util.List;

public final class ListUtils extends collections.CollectionFactory {
    private ListUtils() {
    }

    /** The non-null elements, in order (filterNotNull). */
    public static List withoutNulls(Object[] elements) {
        return U4.j.i(elements);
    }
}
