// Stand-in for the Google Mobile Ads client logger under the name util.StringUtils (warn).
package util;

import android.util.Log;

public final class StringUtils {
    private StringUtils() {
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
