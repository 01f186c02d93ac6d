// Stand-in for the Google Mobile Ads runtime singleton under the name adsruntime.AdServices (instance.utils).
package adsruntime;

import adutil.AdUtils;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final AdUtils utils = new AdUtils();
}
