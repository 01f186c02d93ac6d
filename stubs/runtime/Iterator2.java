// Stand-in for kotlin.jvm.internal.Intrinsics under the name runtime.Iterator2 (ResultHandler, SaveFieldGuess, VaultEntry, UrlHosts); every check takes (name, value). Hands on to checks.Preconditions.
package runtime;

public final class Iterator2 {
    private Iterator2() {
    }

    public static boolean areEqual(Object first, Object second) {
        return checks.Preconditions.areEqual(first, second);
    }

    public static void checkNotNullParameter(String name, Object value) {
        checks.Preconditions.checkNotNullParameter(name, value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        checks.Preconditions.checkNotNullExpressionValue(expression, value);
    }
}
