// Stand-in for the options of a Google Mobile Ads internal client (name, enabled, settings).
package options;

import com.google.android.gms.internal.ads.m4_2;

public class ClientOptions {
    public String name;
    public boolean enabled;
    public m4_2 settings;
}
