// Stand-in for GMS DynamiteModule.VersionPolicy: picks the local or remote module.
package app.modules;

import android.content.Context;

import com.google.android.gms.internal.ads.v_2;

public interface ModulePolicy {
    v_2 selectModule(Context context, String name, VersionSource versions);
}
