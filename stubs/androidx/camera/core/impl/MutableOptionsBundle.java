// Stand-in for CameraX's MutableOptionsBundle: a use-case configuration being built, option key to
// value.
package androidx.camera.core.impl;

import app.camera2.ValueAdapter;
import java.util.LinkedHashMap;
import java.util.Map;

public class MutableOptionsBundle {
    final Map<Object, Object> options = new LinkedHashMap<>();

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    /** The option's value, or `valueIfMissing` when the option is not set. */
    public Object get(Object key, Object valueIfMissing) {
        return options.containsKey(key) ? options.get(key) : valueIfMissing;
    }

    public void put(Object key, Object value) {
        options.put(key, value);
    }

    /** {@link #get} under the name ValueAdapter calls. */
    public Object retrieveOption(Object key, Object valueIfMissing) {
        return get(key, valueIfMissing);
    }

    /** {@link #put} under the name ValueAdapter calls. */
    public void insertOption(Object key, Object value) {
        put(key, value);
    }
}
