/*
 * Builds a new signal task on each zzb call: kind 0 gives a SignalFetchTask on the shared ae.a
 * executor with the source's b() value, and any other kind gives a SignalLoadTask from the
 * source's own zzb result.
 */
package signals;

import com.google.android.gms.internal.ads.BE;
import com.google.android.gms.internal.ads.GE;
import com.google.android.gms.internal.ads.Yl;
import com.google.android.gms.internal.ads.Zd;
import com.google.android.gms.internal.ads.ae;
import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.ads.wd;

public final class SignalSourceFactory implements BE {
    public final int kind;
    public final GE source;

    public SignalSourceFactory(GE source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object zzb() {
        switch (this.kind) {
            case 0: {
                Zd executor = ae.a;
                fu.C(executor);
                return new SignalFetchTask(executor, ((wd) this.source).b());
            }
            default:
                return new SignalLoadTask((Yl) this.source.zzb());
        }
    }
}
