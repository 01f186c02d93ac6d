// Stand-in for kotlin.collections.EmptyList under the name collections.EmptyItems (Identity); INSTANCE is collections.EmptyList.INSTANCE.
package collections;

import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = EmptyList.INSTANCE;

    private EmptyItems() {
    }
}
