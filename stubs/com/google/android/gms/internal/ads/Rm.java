// Stand-in for Google Mobile Ads' fallback for a failed signal request, under its obfuscated name. No ads run here,
// so the fallback has no signals either: it passes the failure on.
package com.google.android.gms.internal.ads;

import adclient.ChannelHost;
import concurrent.PendingFuture;

public class Rm implements tx {
    public Rm(ChannelHost host, Hc request, int callingUid, int kind) {
    }

    @Override
    public PendingFuture e(Object failure) {
        return fu.Z((Throwable) failure);
    }
}
