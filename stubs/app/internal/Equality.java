// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual under the name app.internal.Equality (RequestKey). Hands on to checks.Preconditions.
package app.internal;

public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return checks.Preconditions.areEqual(first, second);
    }
}
