// Stand-in for the R8 exception-logger outline under the name common.Diagnostics (UnlockCallback); hands on to helpers.Strings.logFailure.
package common;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void logFailure(Throwable error, String prefix, String tag) {
        helpers.Strings.logFailure(error, prefix, tag);
    }
}
