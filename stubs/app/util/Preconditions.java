// Stand-in for kotlin.jvm.internal.Intrinsics under the name app.util.Preconditions (TaskRunnable). Hands on to checks.Preconditions.
package app.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value) {
        checks.Preconditions.checkNotNull(value);
    }
}
