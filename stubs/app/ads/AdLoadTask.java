// Stand-in for Google Mobile Ads' background load (kind 3): runs the format's loader, which answers
// "no ad".
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.nc;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final AdFormat format;
    public final AdRequest request;
    public final AdLoadCallback callback;

    public AdLoadTask(Context context, AdFormat format, AdRequest request, AdLoadCallback callback, int kind) {
        this.context = context;
        this.format = format;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new nc(context, format, request.request, 0).g(callback);
    }
}
