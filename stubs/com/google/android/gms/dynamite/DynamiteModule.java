// Stand-in for GMS DynamiteModule, for its VersionPolicy, IVersions and SelectionResult (SelectionResult: a local version, a remote version and the choice (-1 local, 0 none, 1 remote)).
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    private DynamiteModule() {
    }

    /** GMS DynamiteModule.VersionPolicy: picks the local or remote module. */
    public interface VersionPolicy {
        SelectionResult selectModule(Context context, String name, IVersions versions);

        /** The remote and local versions of a module. */
        interface IVersions {
            int queryVersion(Context context, String name, boolean updateCache);

            int readVersion(Context context, String name);
        }

        final class SelectionResult {
            public int localVersion;
            public int remoteVersion;
            public int selection;
        }
    }
}
