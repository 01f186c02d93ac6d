// Stand-in for Play services' PackageManagerWrapper under the name pm.PackageManagerWrapper (context).
package pm;

import android.content.Context;

public final class PackageManagerWrapper {
    public final Context context;

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }
}
