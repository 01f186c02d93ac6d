// Stand-in for kotlin.collections' mapOf(vararg pairs) (ofPairs) and Array<Pair>.toMap() (toMap) under the name collections.MapUtils.
package collections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    /** mapOf(*pairs): insertion-ordered. */
    public static Map ofPairs(tuples.Pair2... pairs) {
        return MapFactory.mapOf(pairs);
    }

    /** toMap(): empty, a singleton map for one pair, otherwise insertion-ordered. */
    public static Map toMap(tuples.Pair2[] pairs) {
        switch (pairs.length) {
            case 0:
                return MapsKt.emptyMap();
            case 1:
                return Collections.singletonMap(pairs[0].first, pairs[0].second);
            default:
                return MapFactory.putAll(new LinkedHashMap(), pairs);
        }
    }
}
