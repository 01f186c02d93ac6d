// Stand-in for kotlin.jvm.internal.Intrinsics under the name runtime.Preconditions (face and scanner files); every check takes (name, value). Hands on to checks.Preconditions.
package runtime;

public final class Preconditions {
    private Preconditions() {
    }

    public static boolean areEqual(Object first, Object second) {
        return checks.Preconditions.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        checks.Preconditions.checkNotNull(value);
    }

    /** checkNotNullParameter. */
    public static void checkParameter(String name, Object value) {
        checks.Preconditions.checkNotNullParameter(name, value);
    }

    /** checkNotNullExpressionValue. */
    public static void checkExpression(String expression, Object value) {
        checks.Preconditions.checkNotNullExpressionValue(expression, value);
    }

    /** checkNotNullExpressionValue. */
    public static void checkValue(String expression, Object value) {
        checks.Preconditions.checkNotNullExpressionValue(expression, value);
    }
}
