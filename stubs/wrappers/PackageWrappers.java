// Stand-in for Play services' Wrappers.packageManager under the name wrappers.PackageWrappers.
package wrappers;

import android.content.Context;

import pm.PackageManagerWrapper;

public final class PackageWrappers {
    private PackageWrappers() {
    }

    public static PackageManagerWrapper forContext(Context context) {
        return new PackageManagerWrapper(context);
    }
}
