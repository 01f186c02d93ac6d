// Stand-in for the Google Mobile Ads utility object under the name adutil.AdUtils (getAdMobAppId).
package adutil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AdUtils {
    /** The app's AdMob id from its manifest meta-data, or null when it has none. */
    public static String getAdMobAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
