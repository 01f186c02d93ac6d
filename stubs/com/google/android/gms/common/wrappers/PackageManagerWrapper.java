// Stand-in for Play services' PackageManagerWrapper (context).
package com.google.android.gms.common.wrappers;

import android.content.Context;

public final class PackageManagerWrapper {
    public final Context context;

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }
}
