// Stand-in for kotlin's SynchronizedLazyImpl (lazy { }) under the name lazy.ConfigKey: the initializer runs once, on the first getValue(); hands on to kotlin-stdlib.
package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class ConfigKey implements Lazy<Object> {
    private final Lazy<?> delegate;

    public ConfigKey(Function0<?> initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }
}
