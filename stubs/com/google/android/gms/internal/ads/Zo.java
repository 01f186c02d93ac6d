// Stand-in for a Google Mobile Ads internal result outcome: the parsed signal response and its kind.
package com.google.android.gms.internal.ads;

import signals.SignalResponse;

public final class Zo {
    public Zo(SignalResponse response, int kind) {
    }
}
