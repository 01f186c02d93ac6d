// Stand-in for R8 outlines of Kotlin string code under the name app.util.Strings: x is the exception logger (as helpers.Strings.logFailure), C a three-part concatenation.
package app.util;

public final class Strings {
    private Strings() {
    }

    /** Logs a failure at warning level as prefix + the exception's simple class name. */
    public static void x(Throwable error, String prefix, String tag) {
        helpers.Strings.logFailure(error, prefix, tag);
    }

    /** first + second + third. */
    public static String C(String first, String second, String third) {
        return first + second + third;
    }
}
