// Stand-in for GMS DynamiteModule.VersionPolicy.IVersions: the remote and local versions of a module.
package app.modules;

import android.content.Context;

public interface VersionSource {
    int queryVersion(Context context, String name, boolean updateCache);

    int readVersion(Context context, String name);
}
