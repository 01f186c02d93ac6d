// Stand-in for ReLinker's Logger: debug lines go to the Android log.
package app.logging;

import android.util.Log;

public class ChannelCall {
    public void debug(String format, Object[] args) {
        Log.d("ReLinker", String.format(java.util.Locale.US, format, args));
    }
}
