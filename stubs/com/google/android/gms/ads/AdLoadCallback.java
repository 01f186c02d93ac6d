// Stand-in for Google Mobile Ads' AdLoadCallback; the ads stand-ins only ever report that no ad loaded.
package com.google.android.gms.ads;

public interface AdLoadCallback {
    void onAdFailedToLoad(String message);
}
