// Stand-in for kotlin.jvm.internal.Intrinsics under the name app.checks.Preconditions (StreamHelper); every check takes (name, value). checkNotNullParameter is checks.Preconditions'.
package app.checks;

public final class Preconditions extends checks.Preconditions {
    private Preconditions() {
    }

    /** checkNotNullExpressionValue. */
    public static void checkNotNullValue(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }
}
