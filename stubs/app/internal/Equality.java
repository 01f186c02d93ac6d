// Stand-in for Play services base's Objects.equal (null-safe equality); java.util.Objects does the work.
package app.internal;

import java.util.Objects;

public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
