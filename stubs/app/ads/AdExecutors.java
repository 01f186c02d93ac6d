// Stand-in for Google Mobile Ads' executors: BACKGROUND runs tasks off the calling thread, on the
// shared background executor (ae.a).
package app.ads;

import com.google.android.gms.internal.ads.ae;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor BACKGROUND = ae.a;

    private AdExecutors() {
    }
}
