// Stand-in for the R8 exception-logger outline under the name logging.ErrorLog (VaultStore); hands on to helpers.Strings.logFailure.
package logging;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void logError(Throwable error, String prefix, String tag) {
        helpers.Strings.logFailure(error, prefix, tag);
    }
}
