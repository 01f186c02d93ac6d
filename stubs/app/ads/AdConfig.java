// Stand-in for Google Mobile Ads' client settings: its flags are the one flag store of
// adclient.AdClientSettings (a flag reads as the value its W7 holds).
package app.ads;

import adclient.AdClientSettings;

public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public final AdClientSettings.Flags flags = AdClientSettings.instance.flags;

    private AdConfig() {
    }
}
