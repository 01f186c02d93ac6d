// Stand-in for GMS DynamiteModule.VersionPolicy: picks the local or remote module.
package app.modules;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;

public interface ModulePolicy {
    SelectionResult selectModule(Context context, String name, VersionSource versions);
}
