// Stand-in for Google Mobile Ads' client settings: flag key to value. No ads run here, so every
// flag is off.
package app.ads;

import com.google.android.gms.internal.ads.W7;

import java.util.HashMap;
import java.util.Map;

public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public final Map<Object, Object> flags = new HashMap<>();

    private AdConfig() {
        flags.put(W7.La, Boolean.FALSE);
    }
}
