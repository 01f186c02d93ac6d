// Stand-in for Google Mobile Ads' signal load task (an AsyncFunction). No ads run here: every load fails with
// "no fill" (hn 3).
package signals;

import com.google.android.gms.internal.ads.Yl;
import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.ads.hn;
import com.google.android.gms.internal.ads.tx;

import concurrent.PendingFuture;

public class SignalLoadTask implements tx {
    public SignalLoadTask(Yl source) {
    }

    @Override
    public PendingFuture e(Object input) {
        return fu.Z(new hn(3));
    }
}
