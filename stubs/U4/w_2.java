// Stand-in for kotlin.collections.EmptySet under its obfuscated name U4.w_2 (the instance is field X, collections.EmptySet.INSTANCE).
package U4;

import java.util.Set;

public final class w_2 {
    public static final Set X = collections.EmptySet.INSTANCE;

    private w_2() {
    }
}
