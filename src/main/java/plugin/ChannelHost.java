package plugin;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the main-thread handler that channel replies are posted to (DispatchLambda kind 2).
 */
public final class ChannelHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
