/*
 * Starts a signal fetch for an Hc request and returns a future of the mapped result. The fetch
 * comes from one of three places: an immediate result when the request key is to be skipped, the
 * background executor when flag b7 is on, or the signal loader otherwise. The future is then
 * bounded by a timeout in seconds read from settings, failures go to an Rm recovery step on the
 * callback executor, and the outcome is transformed on this task's executor.
 */
package signals;

import android.os.Binder;

import com.google.android.gms.internal.ads.Bx;
import com.google.android.gms.internal.ads.Hc;
import com.google.android.gms.internal.ads.Kx;
import com.google.android.gms.internal.ads.L4_2;
import com.google.android.gms.internal.ads.Rm;
import com.google.android.gms.internal.ads.W7;
import com.google.android.gms.internal.ads.Xm;
import com.google.android.gms.internal.ads.Zd;
import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.ads.hn;
import com.google.android.gms.internal.ads.tx;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import adclient.AdClientSettings;
import adclient.ChannelHost;
import adutil.AdUtilities;
import concurrent.PendingFuture;

public final class SignalFetchTask implements tx {
    public final Executor executor;
    public final ChannelHost serviceProvider;

    public SignalFetchTask(Zd executor, ChannelHost serviceProvider) {
        this.executor = executor;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final PendingFuture e(Object input) {
        Hc request = (Hc) input;
        String key = request.l0;
        PendingFuture result;
        if (AdUtilities.shouldSkip(key)) {
            result = fu.Z(new hn(1));
        } else if ((Boolean) AdClientSettings.instance.flags.get(W7.b7)) {
            result = ((Zd) this.serviceProvider.backgroundExecutor).b(new L4_2(6, this.serviceProvider, request));
        } else {
            result = ((Xm) this.serviceProvider.signalLoader).c(request);
        }
        // Read here, on the thread handling the binder call, because on other threads
        // Binder.getCallingUid returns this process's own uid; the recovery step receives it.
        int callingUid = Binder.getCallingUid();
        Bx future = Bx.r(result);
        long timeoutSeconds = ((Integer) AdClientSettings.instance.flags.get(W7.m5)).intValue();
        ScheduledExecutorService scheduler = (ScheduledExecutorService) this.serviceProvider.scheduler;
        // Time out the signal request, recover from failures, then map the result.
        return fu.j0(fu.X((Bx) fu.l0(future, timeoutSeconds, TimeUnit.SECONDS, scheduler), Throwable.class,
                new Rm(this.serviceProvider, request, callingUid, 1), (Kx) this.serviceProvider.callbackExecutor),
                new SignalTransform(request, 2), this.executor);
    }
}
