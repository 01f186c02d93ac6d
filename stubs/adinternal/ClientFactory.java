// Stand-in for Google Mobile Ads' internal client factory: the context and the client info it builds from.
package adinternal;

import android.content.Context;

public class ClientFactory {
    public static class Info {
        public String text;
    }

    public Context context;
    public Info info;
}
