// Stand-in for kotlin.jvm.internal.Intrinsics under the name app.checks.Preconditions (StreamHelper); every check takes (name, value). Hands on to checks.Preconditions.
package app.checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        checks.Preconditions.checkNotNullParameter(name, value);
    }

    /** checkNotNullExpressionValue. */
    public static void checkNotNullValue(String expression, Object value) {
        checks.Preconditions.checkNotNullExpressionValue(expression, value);
    }
}
