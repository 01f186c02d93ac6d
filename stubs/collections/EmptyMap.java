// Stand-in for kotlin.collections.EmptyMap under the name collections.EmptyMap: the one read-only empty map, INSTANCE.
package collections;

import java.util.AbstractMap;
import java.util.Set;

@SuppressWarnings("rawtypes")
public final class EmptyMap extends AbstractMap {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }

    @Override
    public Set entrySet() {
        return EmptySet.INSTANCE;
    }
}
