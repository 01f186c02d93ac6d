// Stand-in for a Google Mobile Ads internal result outcome: the parsed signal response and its kind.
package com.google.android.gms.internal.ads;

import signals.SignalResponse;

public final class Zo {
    public final SignalResponse response;
    public final int kind;

    public Zo(SignalResponse response, int kind) {
        this.response = response;
        this.kind = kind;
    }
}
