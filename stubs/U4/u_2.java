// Stand-in for kotlin.collections.EmptyList under its obfuscated name U4.u_2 (the instance is field X, collections.EmptyList.INSTANCE).
package U4;

import java.util.List;

public final class u_2 {
    public static final List X = collections.EmptyList.INSTANCE;

    private u_2() {
    }
}
