// Stand-in for Google Mobile Ads' internal runtime singleton (its utility object).
package adinternal;

import adutil.AdUtilities;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final AdUtilities utilities = new AdUtilities();
}
