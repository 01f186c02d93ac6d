// Stand-in for Google Mobile Ads' registry of flag and setting values read through a Callable: a key resolves to the
// value stored for it, or null; only a test stores values.
package lookup;

import java.util.HashMap;
import java.util.Map;

public final class ValueRegistry {
    public static final ValueRegistry instance = new ValueRegistry();

    public final Map<Object, Object> values = new HashMap<>();

    public synchronized Object resolve(Object key) {
        return this.values.get(key);
    }
}
