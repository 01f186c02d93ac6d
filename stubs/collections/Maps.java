// Stand-in for kotlin.collections' mapOf(pair) under the name collections.Maps (DispatchLambda): an immutable one-entry map.
package collections;

import java.util.Collections;
import java.util.Map;

public final class Maps {
    private Maps() {
    }

    public static Map of(tuples.Pair2 pair) {
        return Collections.singletonMap(pair.first, pair.second);
    }
}
