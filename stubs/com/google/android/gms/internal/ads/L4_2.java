// Stand-in for a Google Mobile Ads internal Callable (R8-merged, picked by kind), under its obfuscated name. Kind 6
// loads signals for a request (first = adclient.ChannelHost, second = Hc) on the background executor; no ads run
// here, so it fails with "no fill" (hn 3).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public class L4_2 implements Callable<Object> {
    public L4_2(int kind, Object first, Object second) {
    }

    @Override
    public Object call() throws Exception {
        throw new hn(3);
    }
}
