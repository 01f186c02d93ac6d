// Stand-in for kotlin's SynchronizedLazyImpl (lazy { }) under the name runtime.LazyValue (app/channel/ChannelHandler.kt); the same class as lazy.ConfigKey.
package runtime;

import kotlin.jvm.functions.Function0;

public final class LazyValue extends lazy.ConfigKey {
    public LazyValue(Function0<?> initializer) {
        super(initializer);
    }
}
