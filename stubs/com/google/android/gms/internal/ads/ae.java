// Stand-in for Google Mobile Ads' shared background executor holder, under its obfuscated name.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executors;

public final class ae {
    public static final Zd a = new Zd(Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "ads-background");
        thread.setDaemon(true);
        return thread;
    }));

    private ae() {
    }
}
