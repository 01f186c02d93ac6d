// Stand-in for Google Mobile Ads' client flag store: a flag reads as the value its W7 holds.
package adclient;

import com.google.android.gms.internal.ads.W7;

public final class AdClientSettings {
    public static final class Flags {
        public Object get(W7 flag) {
            return flag.value;
        }
    }

    public static final AdClientSettings instance = new AdClientSettings();

    public final Flags flags = new Flags();
}
