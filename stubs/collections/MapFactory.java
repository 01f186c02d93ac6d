// Stand-in for kotlin.collections' mapOf(vararg pairs) under the name collections.MapFactory (ActionTask, FaceTracker): an insertion-ordered map.
package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapFactory {
    private MapFactory() {
    }

    /** The pairs as a LinkedHashMap in their order (a later equal key overwrites); empty for no pairs. */
    public static Map mapOf(tuples.Pair2... pairs) {
        if (pairs.length == 0) {
            return MapsKt.emptyMap();
        }
        return putAll(new LinkedHashMap(), pairs);
    }

    static Map putAll(Map map, tuples.Pair2[] pairs) {
        for (tuples.Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
