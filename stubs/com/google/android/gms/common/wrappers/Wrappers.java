// Stand-in for Play services' Wrappers.packageManager under the name com.google.android.gms.common.wrappers.Wrappers.
package com.google.android.gms.common.wrappers;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class Wrappers {
    private Wrappers() {
    }

    public static PackageManagerWrapper forContext(Context context) {
        return new PackageManagerWrapper(context);
    }
}
