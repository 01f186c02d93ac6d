// Stand-in for Google Mobile Ads' client settings: a flag reads as the value its W7 holds (all off:
// no ads run here).
package app.ads;

import adclient.AdClientSettings;

public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public final AdClientSettings.Flags flags = new AdClientSettings.Flags();

    private AdConfig() {
    }
}
