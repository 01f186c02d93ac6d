// Stand-in for webview_flutter's WebChromeClient implementation: reaches the Pigeon registrar that reports errors.
package prompt;

import android.util.Log;

public class PromptHandler {
    public final Bridge bridge = new Bridge();

    /** The client's Pigeon API. */
    public static class Bridge {
        public final Host host = new Host();
    }

    /** The Pigeon registrar. */
    public static class Host {
        public void reportError(Throwable error) {
            Log.e("PigeonProxyApiRegistrar", error.getClass().getSimpleName() + ", Message: " + error.getMessage());
        }
    }
}
