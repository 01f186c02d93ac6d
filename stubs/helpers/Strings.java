// Stand-in for the R8 exception-logger outline under the name helpers.Strings: Log.w(tag, prefix + the exception's simple class name).
package helpers;

import android.util.Log;

public class Strings {
    protected Strings() {
    }

    /** Logs only the exception's class name, never its message, which may carry user data. */
    public static void logFailure(Throwable error, String prefix, String tag) {
        Log.w(tag, prefix.concat(error.getClass().getSimpleName()));
    }
}
