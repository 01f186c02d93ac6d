// Stand-in for Google Mobile Ads' ad loader of one format: g(callback) answers "no ad".
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdLoadCallback;

public final class nc {
    public nc(Context context, AdFormat format, Object request, int kind) {
    }

    public void g(AdLoadCallback callback) {
        callback.onAdFailedToLoad("No ad");
    }
}
