// Stand-in for Google Mobile Ads' provider of the signal service host, under its obfuscated name. No ads run here:
// the host's loader answers "no fill".
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import adclient.ChannelHost;

public class wd implements GE {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "ads-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    public ChannelHost b() {
        return new ChannelHost(ae.a, new Xm(), SCHEDULER, Runnable::run);
    }

    @Override
    public Object zzb() {
        return b();
    }
}
