// Stand-in for Google Mobile Ads' signal service host (its executors and signal loader). No ads run here: the
// loader answers "no fill".
package adclient;

import com.google.android.gms.internal.ads.Kx;
import com.google.android.gms.internal.ads.Xm;
import com.google.android.gms.internal.ads.Zd;

import java.util.concurrent.ScheduledExecutorService;

public class ChannelHost {
    public final Zd backgroundExecutor;
    public final Xm signalLoader;
    public final ScheduledExecutorService scheduler;
    public final Kx callbackExecutor;

    public ChannelHost(Zd backgroundExecutor, Xm signalLoader, ScheduledExecutorService scheduler, Kx callbackExecutor) {
        this.backgroundExecutor = backgroundExecutor;
        this.signalLoader = signalLoader;
        this.scheduler = scheduler;
        this.callbackExecutor = callbackExecutor;
    }
}
