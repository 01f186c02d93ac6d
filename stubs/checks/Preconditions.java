// Stand-in for kotlin.jvm.internal.Intrinsics (null checks, areEqual), under the name the sources use; every check takes (name, value), the reverse of Kotlin's order.
package checks;

import java.util.Arrays;

/**
 * The null checks Kotlin compiles into Java-visible code. The app files spell them
 * checkNotNullParameter / checkNotNullExpressionValue, the camera files checkParameter /
 * checkExpression; both spellings do the same thing. The other Intrinsics stand-ins extend this
 * class, so their callers reach these members under their names (runtime.Preconditions,
 * runtime.Iterator2, app.checks.Preconditions, app.internal.Equality),
 * or hand on to it under one-letter names (i5.g_2).
 */
public class Preconditions {
    /** The stand-in classes whose frames a thrown exception leaves out, as Kotlin leaves out Intrinsics. */
    private static final String[] STAND_INS = {
            "checks.Preconditions",
            "runtime.Preconditions",
            "i5.g_2",
            "app.checks.Preconditions",
    };

    protected Preconditions() {
    }

    /** Null-safe equality: two nulls are equal, otherwise first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Throws NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw sanitize(new NullPointerException());
        }
    }

    /**
     * A parameter declared non-null: throws NullPointerException naming the calling method and the
     * parameter when value is null.
     */
    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            NullPointerException error = sanitize(new NullPointerException());
            StackTraceElement[] trace = error.getStackTrace();
            String method = trace.length > 0
                    ? trace[0].getClassName() + "." + trace[0].getMethodName()
                    : "<unknown>";
            NullPointerException named = new NullPointerException(
                    "Parameter specified as non-null is null: method " + method + ", parameter " + name);
            named.setStackTrace(trace);
            throw named;
        }
    }

    /** The camera files' spelling of {@link #checkNotNullParameter}. */
    public static void checkParameter(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    /** A platform call's result used as non-null: throws NullPointerException "expression must not be null". */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        if (value == null) {
            throw sanitize(new NullPointerException(expression + " must not be null"));
        }
    }

    /** The camera files' spelling of {@link #checkNotNullExpressionValue}. */
    public static void checkExpression(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    /** Drops the leading frames of the check itself, so the trace starts at the caller. */
    private static <T extends Throwable> T sanitize(T error) {
        StackTraceElement[] trace = error.getStackTrace();
        int start = 0;
        while (start < trace.length && isStandIn(trace[start].getClassName())) {
            start++;
        }
        error.setStackTrace(Arrays.copyOfRange(trace, start, trace.length));
        return error;
    }

    private static boolean isStandIn(String className) {
        for (String standIn : STAND_INS) {
            if (standIn.equals(className)) {
                return true;
            }
        }
        return false;
    }
}
