// Stand-in for kotlin.jvm.internal.Intrinsics under the name runtime.Preconditions (face and scanner files); every check takes (name, value). areEqual, checkNotNull, checkParameter and checkExpression are checks.Preconditions'.
package runtime;

public final class Preconditions extends checks.Preconditions {
    private Preconditions() {
    }

    /** checkNotNullExpressionValue. */
    public static void checkValue(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }
}
