// Stand-in for Google Mobile Ads' utility object (Uri parsing, the skip rule for signal requests).
package adutil;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class AdUtilities {
    /** The Uri's query parameters by name (the first value of each). */
    public static Map<String, String> parseUri(Uri uri) {
        Map<String, String> parameters = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            parameters.put(name, uri.getQueryParameter(name));
        }
        return parameters;
    }

    /** A request without a key has no signals to fetch. */
    public static boolean shouldSkip(String key) {
        return key == null || key.isEmpty();
    }
}
