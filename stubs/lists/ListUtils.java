// Stand-in for kotlin.collections' listOf(vararg) under the name lists.ListUtils (PearlPassMethodHandler); hands on to collections.ListUtils.asList.
package lists;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static List listOf(Object[] elements) {
        return collections.ListUtils.asList(elements);
    }
}
