// Stand-in for kotlin.jvm.internal.Intrinsics under its obfuscated name i5.g_2; every check takes (name, value). Hands on to checks.Preconditions.
package i5;

public final class g_2 {
    private g_2() {
    }

    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return checks.Preconditions.areEqual(first, second);
    }

    /** checkNotNull. */
    public static void b(Object value) {
        checks.Preconditions.checkNotNull(value);
    }

    /** checkNotNullExpressionValue. */
    public static void d(String expression, Object value) {
        checks.Preconditions.checkNotNullExpressionValue(expression, value);
    }

    /** checkNotNullParameter. */
    public static void e(String name, Object value) {
        checks.Preconditions.checkNotNullParameter(name, value);
    }
}
